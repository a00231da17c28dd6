/*
 * Turns config.yml values into typed values for the reward code. Flag and number getters each pass
 * one key straight through, and the float getters narrow the stored double. The two list getters
 * map each YAML map under effects.list and rewards.pool to EffectConfig or RewardConfig records.
 * They share two helpers: effectType, which resolves a name with PotionEffectType.getByName, and
 * number, which reads a whole number or falls back to 0.
 */
package com.minolin.manager;

import com.minolin.MinoLin;
import com.minolin.model.EffectConfig;
import com.minolin.model.RewardConfig;

import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.potion.PotionEffectType;

/**
 * The settings of config.yml, read on each call so that changes take effect.
 */
public class ConfigManager {

    private final MinoLin plugin;

    public ConfigManager(MinoLin plugin) {
        this.plugin = plugin;
    }

    private FileConfiguration config() { return plugin.getConfig(); }

    public boolean isStreakEnabled() { return config().getBoolean("streak.enabled"); }
    public int getMaxStreak() { return config().getInt("streak.max"); }
    public int getStreakBonusSeconds() { return config().getInt("streak.bonus-seconds"); }
    public boolean isRestorationEnabled() { return config().getBoolean("restore.enabled"); }
    public double getRestoreHealth() { return config().getDouble("restore.health"); }
    public int getRestoreHunger() { return config().getInt("restore.hunger"); }
    public float getRestoreSaturation() { return (float) config().getDouble("restore.saturation"); }
    public boolean isEffectsEnabled() { return config().getBoolean("effects.enabled"); }

    /** An entry whose effect name is unknown is left out. */
    public List<EffectConfig> getEffects() {
        // A missing or non-numeric amplifier or duration becomes 0, and the null-type filter runs
        // after mapping, so an entry with no effect name is dropped too. Example: {effect: HASTE,
        // duration: 60} gives HASTE, amplifier 0, duration 60, while {effect: NOPE} disappears.
        return config().getMapList("effects.list").stream()
                .map(entry -> new EffectConfig(effectType(entry.get("effect")), number(entry, "amplifier"), number(entry, "duration")))
                .filter(effect -> effect.type() != null).toList();
    }

    public boolean isStormBonusEnabled() { return config().getBoolean("storm.enabled"); }
    /**
     * Uses the same name lookup as the lists, so an unknown or absent name gives null.
     */
    public PotionEffectType getStormEffectType() { return effectType(config().getString("storm.effect")); }
    public int getStormDuration() { return config().getInt("storm.duration"); }
    public int getStormAmplifier() { return config().getInt("storm.amplifier"); }
    public boolean isRandomRewardsEnabled() { return config().getBoolean("rewards.enabled"); }
    public double getRewardChance() { return config().getDouble("rewards.chance"); }

    /** XP and EFFECT entries; an unknown effect name gives a null type. */
    public List<RewardConfig> getRewards() {
        // Only a type equal to the exact strings XP or EFFECT passes, so a lower-case xp entry is
        // dropped. XP reads only amount; EFFECT reads effect, amplifier and duration and, unlike
        // getEffects, keeps an entry whose type resolves to null, leaving that case to the caller.
        return config().getMapList("rewards.pool").stream().filter(entry -> List.of("XP", "EFFECT").contains(entry.get("type")))
                .map(entry -> entry.get("type").equals("XP") ? RewardConfig.xp(number(entry, "amount"))
                        : RewardConfig.effect(effectType(entry.get("effect")), number(entry, "amplifier"), number(entry, "duration"))).toList();
    }

    public boolean isActionbarEnabled() { return config().getBoolean("actionbar.enabled"); }
    public boolean isTitleEnabled() { return config().getBoolean("title.enabled"); }
    public int getTitleFadeIn() { return config().getInt("title.fade-in"); }
    public int getTitleStay() { return config().getInt("title.stay"); }
    public int getTitleFadeOut() { return config().getInt("title.fade-out"); }
    public boolean isSoundEnabled() { return config().getBoolean("sound.enabled"); }
    public String getSoundKey() { return config().getString("sound.key"); }
    public float getSoundVolume() { return (float) config().getDouble("sound.volume"); }
    public float getSoundPitch() { return (float) config().getDouble("sound.pitch"); }
    public boolean isParticlesEnabled() { return config().getBoolean("particles.enabled"); }
    public String getParticleType() { return config().getString("particles.type"); }
    public int getParticleCount() { return config().getInt("particles.count"); }

    /**
     * A null name returns null before the lookup; toString lets a non-string YAML value still be
     * looked up by its text.
     */
    private static PotionEffectType effectType(Object name) { return name == null ? null : PotionEffectType.getByName(name.toString()); }
    /**
     * A missing key, a string such as "60" or any other non-number gives 0; a decimal such as 2.5
     * is truncated to 2.
     */
    private static int number(Map<?, ?> entry, String key) { return entry.get(key) instanceof Number n ? n.intValue() : 0; }
}
