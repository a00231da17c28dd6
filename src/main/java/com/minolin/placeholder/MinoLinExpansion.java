/*
 * Exposes a player's streak, streak bonus seconds and the configured streak cap to PlaceholderAPI
 * under the minolin identifier. Each request is resolved against the plugin's streak manager and
 * configuration at the moment it is made, so values track live changes without caching.
 */
package com.minolin.placeholder;

import com.minolin.MinoLin;
import com.minolin.manager.ConfigManager;
import com.minolin.manager.StreakManager;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * PlaceholderAPI expansion for MinoLin.
 *
 * Identifier: %minolin_...%
 *
 * Placeholders:
 *   %minolin_streak%       – current streak count (integer)
 *   %minolin_bonus_seconds% – extra effect duration in seconds
 *   %minolin_max_streak%   – configured maximum streak
 */
public class MinoLinExpansion extends PlaceholderExpansion {

    private final MinoLin plugin;

    public MinoLinExpansion(MinoLin plugin) {
        this.plugin = plugin;
    }

    @Override
    public @NotNull String getIdentifier() {
        return "minolin";
    }

    @Override
    public @NotNull String getAuthor() {
        return "ExampleAuthor";
    }

    @Override
    public @NotNull String getVersion() {
        return plugin.getDescription().getVersion();
    }

    @Override
    public boolean persist() {
        // Returning true keeps the expansion registered when PlaceholderAPI reloads.
        return true;
    }

    @Override
    public @Nullable String onRequest(OfflinePlayer player, @NotNull String params) {
        // A request without a player resolves to an empty string, so the placeholder is replaced
        // with nothing rather than left in the text.
        if (player == null) return "";

        StreakManager sm = plugin.getStreakManager();
        ConfigManager cfg = plugin.getConfigManager();

        // Matching ignores case, so streak and STREAK resolve alike; any other parameter yields
        // null, which PlaceholderAPI treats as unrecognized and leaves unchanged.
        return switch (params.toLowerCase()) {
            case "streak"          -> String.valueOf(sm.getStreak(player.getUniqueId()));
            case "bonus_seconds"   -> String.valueOf(sm.getBonusDuration(player.getUniqueId()));
            // Unlike the other two values, this one is the same for every player.
            case "max_streak"      -> String.valueOf(cfg.getMaxStreak());
            default                -> null;
        };
    }
}
