/*
 * Unlike Bukkit's Server interface, this class builds and enables the plugin named in plugin.yml
 * itself, has a single world, and writes each logged action to standard output and to the public
 * log list.
 */
package org.bukkit;

import java.io.File;
import java.util.*;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Minecraft server: loads the plugin, plays nights, prints and keeps what happens. */
public class Server {

    public final List<String> log = new ArrayList<>();
    public final JavaPlugin plugin;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final World world = new World(this);

    public Server(File folder) throws Exception {
        PlaceholderExpansion.REGISTERED.clear();
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + yml.get("name")), new PluginDescriptionFile(yml));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public World getWorld() { return world; }
    public Player getPlayer(UUID id) { return players.values().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null); }
    public Player player(String name) { return players.computeIfAbsent(name, n -> new Player(this, n)); }
    public void log(String line) { System.out.println(line); log.add(line); }

    /** Morning comes, the sleepers get up, the weather clears and evening comes. */
    public void night(boolean storm, Player... sleepers) throws ReflectiveOperationException {
        world.storm = storm;
        world.fullTime = (world.fullTime / 24000 + 1) * 24000;
        for (Player sleeper : sleepers) pluginManager.callEvent(new PlayerBedLeaveEvent(sleeper));
        world.storm = false;
        world.fullTime += 13000;
    }

    public String placeholder(OfflinePlayer player, String text) {
        String[] parts = text.replace("%", "").split("_", 2);
        return PlaceholderExpansion.REGISTERED.get(parts[0]).onRequest(player, parts[1]);
    }

    /** The README's example. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("run"));
        for (String night : args) {
            server.log("Night " + night);
            server.night(night.startsWith("storm:"), Arrays.stream(night.replace("storm:", "").split(","))
                    .filter(name -> !name.equals("-")).map(server::player).toArray(Player[]::new));
        }
        server.players.forEach((name, player) -> List.of("streak", "bonus_seconds", "max_streak").forEach(key ->
                server.log(name + " " + key + " = " + server.placeholder(player, "%minolin_" + key + "%"))));
    }
}
