/*
 * Grants the rewards for one wake-up in a fixed order: streak update, restoration, base effects,
 * storm bonus, a chance-based random reward, then the wake-up display. Each stage is gated by its
 * own configuration switch, read from the plugin on every call. The streak stage runs first
 * because its bonus seconds lengthen both the base effects and any effect reward. One Random
 * instance is shared across calls for the reward roll and the pool pick.
 */
package com.minolin.service;

import com.minolin.MinoLin;
import com.minolin.manager.ConfigManager;
import com.minolin.manager.MessageManager;
import com.minolin.manager.StreakManager;
import com.minolin.model.EffectConfig;
import com.minolin.model.RewardConfig;
import com.minolin.util.DisplayUtil;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Orchestrates sleep rewards: restoration, streak, effects, storm bonus, random rewards.
 */
public class SleepRewardService {

    private final MinoLin plugin;
    private final Random random = new Random();

    public SleepRewardService(MinoLin plugin) {
        this.plugin = plugin;
    }

    /**
     * Called when a player wakes up.
     *
     * @param player the player who slept
     * @param wasStorm whether it was storming
     */
    public void applyRewards(Player player, boolean wasStorm) {
        ConfigManager cfg = plugin.getConfigManager();
        StreakManager streakMgr = plugin.getStreakManager();

        // 1. Streak
        int newStreak = 0;
        // Both stay 0 when streaks are disabled, so effects get no bonus and the display is given
        // streak 0.
        int bonusSecs = 0;
        if (cfg.isStreakEnabled()) {
            // The bonus is read only after onWakeUp has been called for this player.
            newStreak = streakMgr.onWakeUp(player.getUniqueId());
            bonusSecs = streakMgr.getBonusDuration(player.getUniqueId());
            notifyStreakChange(player, newStreak);
        }

        // 2. Restoration
        if (cfg.isRestorationEnabled()) {
            applyRestoration(player);
        }

        // 3. Base effects
        if (cfg.isEffectsEnabled()) {
            applyEffects(player, bonusSecs);
        }

        // 4. Storm bonus
        if (wasStorm && cfg.isStormBonusEnabled()) {
            applyStormBonus(player);
        }

        // 5. Random reward
        if (cfg.isRandomRewardsEnabled() && random.nextDouble() < cfg.getRewardChance()) {
            // nextDouble is uniform in [0, 1), so a chance of 0.25 grants a reward on about one
            // wake-up in four; 0 never grants one and 1 or more always does.
            applyRandomReward(player, bonusSecs);
        }

        // 6. Wake-up visual/audio display (actionbar, title, sound, particles)
        DisplayUtil.playWakeUpDisplay(plugin, player, newStreak);
    }

    // ------------------------------------------------------------------
    // Internal helpers
    // ------------------------------------------------------------------

    private void applyRestoration(Player player) {
        ConfigManager cfg = plugin.getConfigManager();

        // Each restored value is capped: health at the player's maximum, food at 20 and saturation
        // at 20.0; for example 15 health plus 8 with a maximum of 20 gives 20.
        double newHealth = Math.min(player.getHealth() + cfg.getRestoreHealth(),
                                   player.getMaxHealth());
        player.setHealth(newHealth);

        int newFood = Math.min(player.getFoodLevel() + cfg.getRestoreHunger(), 20);
        player.setFoodLevel(newFood);

        float newSaturation = Math.min(player.getSaturation() + cfg.getRestoreSaturation(), 20.0f);
        player.setSaturation(newSaturation);
    }

    private void applyEffects(Player player, int bonusSeconds) {
        for (EffectConfig effectCfg : plugin.getConfigManager().getEffects()) {
            // Bonus seconds are added before converting to ticks, so a 30-second effect with a
            // 10-second bonus lasts (30 + 10) * 20 = 800 ticks.
            int duration = effectCfg.durationTicksWithBonus(bonusSeconds);
            player.addPotionEffect(new PotionEffect(
                    effectCfg.type(), duration, effectCfg.amplifier(), false, true, true));
        }
    }

    private void applyStormBonus(Player player) {
        ConfigManager cfg = plugin.getConfigManager();
        PotionEffectType effectType = cfg.getStormEffectType();
        // With no storm effect type configured the whole stage is skipped, including its chat
        // message.
        if (effectType == null) return;

        // The storm effect gets no streak bonus, only its configured seconds times 20.
        player.addPotionEffect(new PotionEffect(
                effectType,
                cfg.getStormDuration() * 20,
                cfg.getStormAmplifier(),
                false, true, true));

        plugin.getMessageManager().sendChat(player, "storm-bonus",
                Map.of("effect", effectType.getName()));
    }

    private void applyRandomReward(Player player, int bonusSeconds) {
        List<RewardConfig> pool = plugin.getConfigManager().getRewards();
        if (pool.isEmpty()) return;

        // Each entry is equally likely; the empty check above is needed because nextInt(0) throws.
        RewardConfig reward = pool.get(random.nextInt(pool.size()));
        MessageManager msg = plugin.getMessageManager();

        switch (reward.getType()) {
            case XP -> {
                player.giveExp(reward.getXpAmount());
                msg.sendChat(player, "rewards.xp",
                        Map.of("amount", String.valueOf(reward.getXpAmount())));
            }
            case EFFECT -> {
                PotionEffectType type = reward.getEffectType();
                // Returning here skips the reward message when an effect reward has no type.
                if (type == null) return;
                // Effect rewards also get the streak bonus, so 20 seconds plus a 5-second bonus
                // gives 500 ticks.
                int duration = (reward.getDurationSeconds() + bonusSeconds) * 20;
                player.addPotionEffect(new PotionEffect(type, duration,
                        reward.getAmplifier(), false, true, true));
                msg.sendChat(player, "rewards.effect",
                        Map.of("effect", type.getName()));
            }
        }
    }

    private void notifyStreakChange(Player player, int newStreak) {
        ConfigManager cfg = plugin.getConfigManager();
        MessageManager msg = plugin.getMessageManager();

        String strValue = String.valueOf(newStreak);

        // The cap check comes first, so reaching or passing the cap sends only the max message,
        // and a streak of 1 or less sends nothing.
        if (newStreak >= cfg.getMaxStreak()) {
            msg.sendChat(player, "streak.max", Map.of("streak", strValue));
        } else if (newStreak > 1) {
            msg.sendChat(player, "streak.increased", Map.of("streak", strValue));
        }
    }

}
