/*
 * Holds one entry of the random rewards pool as either an experience grant or a potion effect,
 * built only through the two static factories because the constructor is private. Each factory
 * zeroes or nulls the fields of the other kind, so callers should check getType before reading the
 * matching getters.
 */
package com.minolin.model;

import org.bukkit.potion.PotionEffectType;

/**
 * Represents a single entry in the random rewards pool.
 */
public final class RewardConfig {

    public enum RewardType {
        XP, EFFECT
    }

    private final RewardType type;

    // XP fields
    private final int xpAmount;

    // Effect fields
    private final PotionEffectType effectType;
    private final int amplifier;
    private final int durationSeconds;

    private RewardConfig(RewardType type, int xpAmount,
            PotionEffectType effectType, int amplifier, int durationSeconds) {
        this.type = type;
        this.xpAmount = xpAmount;
        this.effectType = effectType;
        this.amplifier = amplifier;
        this.durationSeconds = durationSeconds;
    }

    /**
     * Effect fields are left at null and 0, so getEffectType returns null for an XP reward.
     */
    public static RewardConfig xp(int amount) {
        return new RewardConfig(RewardType.XP, amount, null, 0, 0);
    }

    public static RewardConfig effect(PotionEffectType type, int amplifier, int durationSeconds) {
        return new RewardConfig(RewardType.EFFECT, 0, type, amplifier, durationSeconds);
    }

    public RewardType getType() { return type; }
    public int getXpAmount() { return xpAmount; }
    public PotionEffectType getEffectType() { return effectType; }
    public int getAmplifier() { return amplifier; }
    public int getDurationSeconds() { return durationSeconds; }
    /**
     * Seconds convert at 20 ticks per second, so a 15-second effect lasts 300 ticks.
     */
    public int getDurationTicks() { return durationSeconds * 20; }
}
