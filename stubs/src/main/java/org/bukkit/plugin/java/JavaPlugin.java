/*
 * getConfig reads config.yml once, without bundled defaults, and throws if the file is missing,
 * where Bukkit gives an empty configuration.
 */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {

    private final Logger logger = Logger.getAnonymousLogger();
    private Server server;
    private File configFile;
    private PluginDescriptionFile description;
    private FileConfiguration config;

    public void init(Server server, File dataFolder, PluginDescriptionFile description) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        this.description = description;
    }

    public void onEnable() {}
    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return description; }
    public Logger getLogger() { return logger; }

    public FileConfiguration getConfig() {
        if (config == null) {
            try (Reader reader = new FileReader(configFile)) {
                config = new FileConfiguration(new Yaml().load(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            configFile.getParentFile().mkdirs();
            if (!configFile.exists()) Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
