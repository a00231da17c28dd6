/*
 * add returns a new Location here, while Bukkit's add changes the location itself and returns it.
 */
package org.bukkit;

/** Stand-in for Bukkit's Location. */
public record Location(double x, double y, double z) {

    public Location add(double dx, double dy, double dz) { return new Location(x + dx, y + dy, z + dz); }
}
