/*
 * Exposes only the version.
 */
package org.bukkit.plugin;

import java.util.Map;

/** Stand-in for Bukkit's PluginDescriptionFile. */
public record PluginDescriptionFile(Map<String, Object> values) {

    public String getVersion() { return String.valueOf(values.get("version")); }
}
