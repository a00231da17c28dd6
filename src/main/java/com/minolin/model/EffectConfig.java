package com.minolin.model;

import org.bukkit.potion.PotionEffectType;

/**
 * Represents a single base potion effect configured in config.yml.
 */
public record EffectConfig(PotionEffectType type, int amplifier, int durationSeconds) {

    public int durationTicks() {
        return durationSeconds * 20;
    }

    /**
     * The bonus is added before converting to ticks at 20 per second, so a 30 s base with a 10 s
     * bonus gives 800 ticks.
     */
    public int durationTicksWithBonus(int bonusSeconds) {
        return (durationSeconds + bonusSeconds) * 20;
    }
}
