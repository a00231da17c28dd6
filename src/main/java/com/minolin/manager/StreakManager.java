package com.minolin.manager;

import com.minolin.MinoLin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Counts the nights each player slept in a row, in memory.
 */
public class StreakManager {

    private final MinoLin plugin;
    private final Map<UUID, Integer> streaks = new HashMap<>();
    private final Map<UUID, Long> wakeDays = new HashMap<>();

    public StreakManager(MinoLin plugin) {
        this.plugin = plugin;
    }

    /** A wake-up on the day after the last adds one, up to the maximum; any other starts at 1. */
    public int onWakeUp(UUID uuid) {
        long day = plugin.getServer().getPlayer(uuid).getWorld().getFullTime() / 24000;
        Long lastDay = wakeDays.put(uuid, day);
        int streak = lastDay != null && lastDay == day - 1 ? Math.min(getStreak(uuid) + 1, plugin.getConfigManager().getMaxStreak()) : 1;
        streaks.put(uuid, streak);
        return streak;
    }

    public int getStreak(UUID uuid) { return streaks.getOrDefault(uuid, 0); }
    public int getBonusDuration(UUID uuid) { return getStreak(uuid) * plugin.getConfigManager().getStreakBonusSeconds(); }
}
