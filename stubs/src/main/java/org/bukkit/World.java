/*
 * spawnParticle only logs here; Bukkit displays particles.
 */
package org.bukkit;

/** Stand-in for Bukkit's World. */
public class World {

    private final Server server;
    long fullTime = 13000;
    boolean storm;

    World(Server server) { this.server = server; }

    public long getTime() { return fullTime % 24000; }
    public long getFullTime() { return fullTime; }
    public boolean hasStorm() { return storm; }

    public void spawnParticle(Particle particle, Location at, int count, double dx, double dy, double dz, double speed) {
        server.log("world: " + count + " " + particle + " at " + at);
    }
}
