/*
 * Each test builds a fresh simulated server on a temporary folder, which enables the plugin and
 * writes its default config. The tests then play nights for the player Alex and assert on the
 * logged actions. set() changes the already loaded configuration, which the plugin reads on each
 * call. sleep() clears the log, plays one night and strips the "Alex: " prefix from each line. The
 * reward chance starts at 0 in every test, so only tests that raise it expect a random reward.
 */
package com.minolin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plugin on the stand-in server.
 */
class MinoLinTest {

    @TempDir File folder;
    Server server;
    Player alex;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder);
        alex = server.player("Alex");
        set("rewards.chance", 0);
    }

    /**
     * Arguments alternate path and value, so their count must be even, and each path's parent
     * section must already exist in the loaded config.
     */
    void set(Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) server.plugin.getConfig().set((String) pairs[i], pairs[i + 1]);
    }

    List<String> sleep(boolean storm) throws Exception {
        server.log.clear();
        server.night(storm, alex);
        return server.log.stream().map(line -> line.replace("Alex: ", "")).toList();
    }

    String placeholder(String name) { return server.placeholder(alex, "%minolin_" + name + "%"); }

    @Test
    void enablingWritesTheConfigAndRegistersThePlaceholders() {
        assertTrue(new File(folder, "plugins/MinoLin/config.yml").isFile());
        assertEquals("0", placeholder("streak"));
    }

    @Test
    void wakingAfterAStormGrantsTheRewards() throws Exception {
        set("restore.health", 30, "restore.hunger", 30, "restore.saturation", 30, "rewards.chance", 1,
                "rewards.pool", List.of(Map.of("type", "EFFECT", "effect", "HASTE", "duration", 60)));
        // Restore values of 30 are expected to end at 20 for health, food and saturation. HASTE
        // with duration 60 is expected at 1400 ticks, which matches (60 + 10 bonus seconds at
        // streak 1) × 20 ticks per second.
        assertEquals(List.of("health 20.0", "food 20", "saturation 20.0", "effect REGENERATION 0 for 800 ticks",
                "effect SPEED 0 for 1400 ticks", "effect RESISTANCE 0 for 2400 ticks", "chat §bStorm bonus: RESISTANCE",
                "effect HASTE 0 for 1400 ticks", "chat §aReward: HASTE"), sleep(true).subList(0, 9));
    }

    @Test
    void theStreakGrowsToItsMaxAndStartsAgainAfterAMissedNight() throws Exception {
        set("streak.max", 3);
        // With a maximum of 3, the four wake-ups give streaks 1, 2, 3 and 3, so the fourth reports
        // the top streak and the bonus is 3 × 10 = 30 seconds.
        sleep(false);
        assertEquals("chat §eStreak: 2", sleep(false).get(0));
        sleep(false);
        assertEquals("chat §6Top streak: 3!", sleep(false).get(0));
        assertEquals("30", placeholder("bonus_seconds"));
        // A night without Alex moves the day on, so his next wake-up is two days after the last
        // and the streak restarts at 1.
        server.night(false);
        sleep(false);
        assertEquals("1", placeholder("streak"));
    }

    @Test
    void wakingShowsTheDisplayAndAnUnknownSoundIsOnlyLogged() throws Exception {
        assertEquals(List.of("ACTION_BAR §aRested", "title §6Good morning / §eStreak: 1", "sound ENTITY_PLAYER_LEVELUP",
                "world: 20 HAPPY_VILLAGER at Location[x=0.0, y=65.0, z=0.0]"), sleep(false).subList(5, 9));
        List<String> warnings = new ArrayList<>();
        // The filter keeps every message the plugin logger publishes, so the list check below also
        // shows that no other warning was logged.
        server.plugin.getLogger().setFilter(record -> warnings.add(record.getMessage()));
        set("sound.key", "NOPE");
        assertTrue(sleep(false).get(8).contains("HAPPY_VILLAGER"));
        assertEquals(List.of("Invalid sound key in config: NOPE"), warnings);
    }

    @Test
    void placeholdersMatchInAnyCase() throws Exception {
        sleep(false);
        // After one night: streak 1, bonus 1 × 10 = 10 seconds, and a configured maximum of 7.
        assertEquals(List.of("1", "10", "7"), List.of(placeholder("STREAK"), placeholder("Bonus_Seconds"), placeholder("max_streak")));
        assertNull(placeholder("unknown"));
        assertEquals("", server.placeholder(null, "%minolin_streak%"));
    }

    @Test
    void nothingIsGrantedAtNightForUnknownEffectsOrAtChanceZero() throws Exception {
        // The world starts at full time 13000, which is past 12000, so a bed-leave event before
        // any night is ignored and logs nothing.
        server.getPluginManager().callEvent(new PlayerBedLeaveEvent(alex));
        assertTrue(server.log.isEmpty());
        set("rewards.pool", List.of(Map.of("type", "XP", "amount", 50)));
        assertFalse(sleep(false).contains("experience 50"));
        set("rewards.chance", 1);
        assertTrue(sleep(false).containsAll(List.of("experience 50", "chat §aReward: 50 XP")));
        set("effects.list", List.of(Map.of("effect", "NOPE")), "storm.effect", "NOPE", "rewards.pool", List.of(Map.of("type", "EFFECT", "effect", "NOPE")));
        assertTrue(sleep(true).stream().noneMatch(line -> line.matches("(effect|chat §[ab]).*")));
    }
}
