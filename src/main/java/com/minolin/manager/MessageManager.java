/*
 * Resolves a message key through format, which reads messages.<key> from the current
 * configuration, fills {name} variables and translates & colour codes. The result is then
 * delivered as chat, action bar or title.
 */
package com.minolin.manager;

import com.minolin.MinoLin;

import java.util.Map;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * Sends the config's messages; one that the config lacks is not sent.
 */
public class MessageManager {

    private final MinoLin plugin;

    public MessageManager(MinoLin plugin) {
        this.plugin = plugin;
    }

    public void sendChat(Player player, String key, Map<String, String> vars) {
        String text = format(key, vars);
        if (text != null) player.sendMessage(text);
    }

    public void sendActionbar(Player player, String key, Map<String, String> vars) {
        String text = format(key, vars);
        // fromLegacyText turns the § codes produced by format into components, so the action bar
        // keeps the colours.
        if (text != null) player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }

    public void sendTitle(Player player, String titleKey, String subtitleKey, int fadeIn, int stay, int fadeOut, Map<String, String> vars) {
        String title = format(titleKey, vars);
        // Only a missing title stops the send; a missing subtitle is passed on as null.
        if (title != null) player.sendTitle(title, format(subtitleKey, vars), fadeIn, stay, fadeOut);
    }

    /** messages.<key> with its {name}s filled in and & colour codes translated; null when missing. */
    private String format(String key, Map<String, String> vars) {
        String text = plugin.getConfig().getString("messages." + key);
        if (text == null) return null;
        // Variables are replaced before colour translation, so & codes inside a value are coloured
        // too; vars and each of its values must be non-null, because String.replace rejects a null
        // replacement. Example: "Streak: {streak}" with streak=2 gives "Streak: 2".
        for (String name : vars.keySet()) text = text.replace("{" + name + "}", vars.get(name));
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
