/*
 * Every action is only logged through the server; location stays at 0, 64, 0 and maximum health at
 * 20.
 */
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.*;
import org.bukkit.potion.PotionEffect;

/** Stand-in for Bukkit's Player, who comes in tired; what is done to it is logged. */
public class Player implements OfflinePlayer {

    private final UUID id = UUID.randomUUID();
    private final Server server;
    private final String name;
    private double health = 10;
    private int foodLevel = 10;
    private float saturation;

    public Player(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public UUID getUniqueId() { return id; }
    public World getWorld() { return server.getWorld(); }
    public Location getLocation() { return new Location(0, 64, 0); }
    public double getHealth() { return health; }
    public double getMaxHealth() { return 20; }
    public int getFoodLevel() { return foodLevel; }
    public float getSaturation() { return saturation; }
    /**
     * No range check here, unlike Bukkit, which throws above the maximum.
     */
    public void setHealth(double health) { log("health " + (this.health = health)); }
    public void setFoodLevel(int foodLevel) { log("food " + (this.foodLevel = foodLevel)); }
    public void setSaturation(float saturation) { log("saturation " + (this.saturation = saturation)); }
    public void addPotionEffect(PotionEffect effect) { log("effect " + effect); }
    public void giveExp(int amount) { log("experience " + amount); }
    public void sendMessage(String message) { log("chat " + message); }
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { log("title " + title + " / " + subtitle); }
    public void playSound(Location at, Sound sound, float volume, float pitch) { log("sound " + sound); }
    public Spigot spigot() { return new Spigot(); }

    private void log(String what) { server.log(name + ": " + what); }

    public class Spigot {
        public void sendMessage(ChatMessageType type, BaseComponent... text) { log(type + " " + BaseComponent.toLegacyText(text)); }
    }
}
