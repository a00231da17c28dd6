package org.bukkit;

/** Stand-in for Bukkit's Particle: a few of its names. */
public enum Particle {
    HAPPY_VILLAGER, HEART
}
