package org.bukkit;

/** Stand-in for Bukkit's Sound: a few of its names. */
public enum Sound {
    ENTITY_PLAYER_LEVELUP, BLOCK_NOTE_BLOCK_BELL
}
