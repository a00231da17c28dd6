/*
 * Only the player; no bed.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerBedLeaveEvent. */
public class PlayerBedLeaveEvent {

    private final Player player;

    public PlayerBedLeaveEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
}
