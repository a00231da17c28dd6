package com.minolin.listener;

import com.minolin.service.SleepRewardService;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedLeaveEvent;

/**
 * Grants the sleep rewards to a player who leaves the bed in the morning.
 */
public class SleepListener implements Listener {

    private final SleepRewardService service;

    public SleepListener(SleepRewardService service) {
        this.service = service;
    }

    @EventHandler
    public void onBedLeave(PlayerBedLeaveEvent event) {
        Player player = event.getPlayer();
        // Skipping the night sets the clock to morning; the weather clears after.
        if (player.getWorld().getTime() < 12000) service.applyRewards(player, player.getWorld().hasStorm());
    }
}
