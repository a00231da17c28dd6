/*
 * register() just fills a static map and always returns true.
 */
package me.clip.placeholderapi.expansion;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/** Stand-in for PlaceholderAPI's PlaceholderExpansion. */
public abstract class PlaceholderExpansion {

    public static final Map<String, PlaceholderExpansion> REGISTERED = new HashMap<>();

    public abstract String getIdentifier();
    public abstract String getAuthor();
    public abstract String getVersion();
    public abstract String onRequest(OfflinePlayer player, String params);
    public boolean persist() { return false; }

    public boolean register() { REGISTERED.put(getIdentifier(), this); return true; }
}
