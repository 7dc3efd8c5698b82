/*
 * Checks EasyAPI's public helpers after TestServer.start: the config.yml it writes and its prefix
 * format, the update check against a file that holds the newest version, EasyFile, EasyLocation,
 * EasyScoreboard, the EventManager flags and the Logger tags. Each test restarts the server on its
 * own temporary folder and compares returned values or the printed console text.
 */
package de.nortebex.EasyAPI;

import static de.nortebex.EasyAPI.TestServer.console;
import static de.nortebex.EasyAPI.TestServer.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.nortebex.EasyAPI.manager.EventManager;
import de.nortebex.EasyAPI.moduls.EasyFile;
import de.nortebex.EasyAPI.moduls.EasyLocation;
import de.nortebex.EasyAPI.moduls.EasyScoreboard;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utils.Logger;

class EasyAPITest {

    @TempDir
    File plugins;

    @Test
    void configIsWrittenOnceAndItsFormatUsed() throws Exception {
        start(plugins, "1.0");
        File config = new File(plugins, "EasyAPI/config.yml");
        assertEquals("%prefix% &8× &7", YamlConfiguration.loadConfiguration(config).getString("prefixBuilder"));

        // The file is rewritten between starts; the second start is expected to keep the edit and
        // turn &a into §a, so the format <%prefix%> &a with P gives <P> §a.
        Files.writeString(config.toPath(), "prefixBuilder: '<%prefix%> &a'");
        start(plugins, "1.0");
        assertEquals("<P> §a", EasyAPI.getInstance().getEasyPrefix().build("P"));
    }

    @Test
    void updateCheck() throws Exception {
        start(plugins, "1.1");
        assertTrue(EasyAPI.getInstance().isUpdate());
        // UpdateChecker trims what it reads, so 1.0 followed by a newline is expected to match the
        // plugin's version, while 1.1 above counts as an update.
        start(plugins, "1.0\n");
        assertFalse(EasyAPI.getInstance().isUpdate());
        assertTrue(EasyAPI.getInstance().isEnabled());

        // A null newest leaves no update.txt, so opening the file URL throws, and the plugin is
        // expected to print this message and disable itself.
        assertTrue(start(plugins, null).contains("§cCould not proceed update-checking, plugin disabled!"));
        assertFalse(Bukkit.getPluginManager().getPlugin("EasyAPI").isEnabled());
    }

    @Test
    void easyFile() throws Exception {
        start(plugins, "1.0");
        EasyFile file = new EasyFile(plugins, "spawns.yml");
        assertFalse(file.exist());
        file.setValue("greeting", "&aHi").save();
        // The unsaved value is expected to be dropped by reload, which rereads the saved file;
        // getString is expected to turn &a into §a.
        file.setValue("greeting", "not saved").reload();
        assertEquals("§aHi", file.getString("greeting"));
        assertEquals(null, file.getString("missing"));
        assertEquals("spawns", file.getName());
        assertTrue(EasyAPI.getInstance().getEasyFiles().contains(file));
        file.delete();
        assertFalse(file.exist());
    }

    @Test
    void easyLocation() throws Exception {
        start(plugins, "1.0");
        World world = Bukkit.getWorld("world");
        EasyLocation locations = new EasyLocation(plugins, "locations.yml");
        locations.savePlayerLocation(new Location(world, 1.5, 64, -2.25, 90, -10), "spawn");
        locations.saveBlockLocation(new Location(world, 10.7, 64.2, -3.5), "chest");

        // A second EasyLocation on the same file reads back what the first one saved.
        EasyLocation saved = new EasyLocation(plugins, "locations.yml");
        Location spawn = saved.loadPlayerLocation("spawn");
        assertEquals(world, spawn.getWorld());
        assertEquals(-2.25, spawn.getZ());
        assertEquals(90, spawn.getYaw());
        assertEquals(-10, spawn.getPitch());
        // Block locations are expected as floored whole numbers: X 10.7 becomes 10 and Z -3.5
        // becomes -4, not the -3 that a cast would give.
        assertEquals(10, saved.easyFile.getObject("chest.X"));
        assertEquals(-4, saved.loadBlockLocation("chest").getZ());
    }

    @Test
    void easyScoreboardShowsEntriesByScore() throws Exception {
        start(plugins, "1.0");
        new EasyScoreboard().setDisplayName("Lobby").setDisplaySlot(DisplaySlot.SIDEBAR)
                .addScore("Coins", 5).addScore("Name", 9).sendToPlayer(new Player("Steve", Set.of()));
        // Entries are expected in descending score, so Name with 9 comes before Coins with 5.
        assertEquals("[Steve] Lobby\n[Steve] Name 9\n[Steve] Coins 5\n", console());
    }

    @Test
    void eventManagerKeepsTheLastFlag() throws Exception {
        start(plugins, "1.0");
        EventManager events = EasyAPI.getInstance().getEventManager();
        // A class that was never set, here not even an event, is expected to read as not
        // cancelled.
        assertFalse(events.isCanceldEvent(Player.class));
        events.setCanceldEvent(PlayerJoinEvent.class, true);
        assertTrue(events.isCanceldEvent(PlayerJoinEvent.class));
        events.setCanceldEvent(PlayerJoinEvent.class, false);
        assertFalse(events.isCanceldEvent(PlayerJoinEvent.class));
    }

    @Test
    void loggerTags() throws Exception {
        start(plugins, "1.0");
        Logger logger = new Logger(EasyAPI.getInstance());
        logger.SUCCSES("a");
        logger.INFO("b");
        logger.WARN("c");
        logger.ERROR("d");
        logger.PLUGIN("e");
        assertEquals("§a[Success | EasyAPI] §fa\n§b[Info | EasyAPI] §fb\n§6[Warn | EasyAPI] §fc\n"
                + "§c[Error | EasyAPI] §fd\n§7[EasyAPI] §fe\n", console());
    }
}
