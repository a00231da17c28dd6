package com.minolin.util;

import com.minolin.MinoLin;
import com.minolin.manager.ConfigManager;
import com.minolin.manager.MessageManager;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Utility for playing wake-up visual/audio effects on a player.
 */
public final class DisplayUtil {

    /**
     * Static helpers only; no instances.
     */
    private DisplayUtil() {}

    /**
     * Plays the full wake-up display (actionbar, title, sound, particles) for a player.
     * Reads all display configuration from the provided {@link MinoLin} plugin instance.
     *
     * @param plugin  the plugin instance used to read config and messages
     * @param player  the player to display effects to
     * @param streak  the player's current streak count included in actionbar/title text
     */
    public static void playWakeUpDisplay(MinoLin plugin, Player player, int streak) {
        ConfigManager  cfg = plugin.getConfigManager();
        MessageManager msg = plugin.getMessageManager();
        // The same placeholder map is shared by the actionbar, title and subtitle.
        Map<String, String> vars = Map.of("streak", String.valueOf(streak));

        // Actionbar
        if (cfg.isActionbarEnabled()) {
            msg.sendActionbar(player, "wake-up.actionbar", vars);
        }

        // Title / Subtitle
        if (cfg.isTitleEnabled()) {
            msg.sendTitle(player,
                    "wake-up.title", "wake-up.subtitle",
                    cfg.getTitleFadeIn(), cfg.getTitleStay(), cfg.getTitleFadeOut(),
                    vars);
        }

        // Sound
        if (cfg.isSoundEnabled()) {
            try {
                // valueOf needs the exact enum constant name. An unknown key throws
                // IllegalArgumentException, which is only logged here. Actionbar and title have
                // already been sent, and particles still run.
                Sound sound = Sound.valueOf(cfg.getSoundKey());
                // Only this player hears the sound.
                player.playSound(player.getLocation(), sound, cfg.getSoundVolume(), cfg.getSoundPitch());
            } catch (IllegalArgumentException e) {
                plugin.getLogger().warning("Invalid sound key in config: " + cfg.getSoundKey());
            }
        }

        // Particles
        if (cfg.isParticlesEnabled()) {
            spawnParticles(plugin, player);
        }
    }

    private static void spawnParticles(MinoLin plugin, Player player) {
        ConfigManager cfg = plugin.getConfigManager();
        try {
            // An invalid particle name is caught and logged the same way as the sound key, so the
            // rest of the wake-up flow continues.
            Particle particle = Particle.valueOf(cfg.getParticleType());
            // Raised one block so the particles centre on the body rather than the feet.
            Location loc = player.getLocation().add(0, 1, 0);
            // Spawned in the world, so nearby players see them too. They spread 0.5 blocks on each
            // axis with speed 0.
            player.getWorld().spawnParticle(particle, loc, cfg.getParticleCount(),
                    0.5, 0.5, 0.5, 0.0);
        } catch (IllegalArgumentException e) {
            plugin.getLogger().warning("Invalid particle type in config: " + cfg.getParticleType());
        }
    }
}
