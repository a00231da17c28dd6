/*
 * Starts the plugin: writes the bundled config if none exists, creates the three managers that
 * other code reaches through the getters, and hooks a bed-leave listener backed by a reward
 * service into the server. The placeholder expansion is registered only when PlaceholderAPI is
 * enabled, so without it the plugin runs with no placeholders.
 */
package com.minolin;

import com.minolin.listener.SleepListener;
import com.minolin.manager.ConfigManager;
import com.minolin.manager.MessageManager;
import com.minolin.manager.StreakManager;
import com.minolin.placeholder.MinoLinExpansion;
import com.minolin.service.SleepRewardService;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: config, managers, wake-up listener and placeholders.
 */
public class MinoLin extends JavaPlugin {

    private ConfigManager configManager;
    private MessageManager messageManager;
    private StreakManager streakManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        configManager = new ConfigManager(this);
        messageManager = new MessageManager(this);
        streakManager = new StreakManager(this);
        getServer().getPluginManager().registerEvents(new SleepListener(new SleepRewardService(this)), this);
        if (getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            new MinoLinExpansion(this).register();
        }
    }

    public ConfigManager getConfigManager() { return configManager; }
    public MessageManager getMessageManager() { return messageManager; }
    public StreakManager getStreakManager() { return streakManager; }
}
