/*
 * Builds module jars in plugins/EasyAPI/moduls before TestServer.start, then checks that EasyAPI
 * enables them, lists them, replaces them on reload and reports an empty folder. Each jar written
 * by modul names DemoModul as its main class, so its printed enable, load and greet lines show
 * which calls reached it.
 */
package de.nortebex.EasyAPI;

import static de.nortebex.EasyAPI.TestServer.PREFIX;
import static de.nortebex.EasyAPI.TestServer.console;
import static de.nortebex.EasyAPI.TestServer.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.nortebex.EasyAPI.moduls.EasyScoreboard;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModulTest {

    @TempDir
    File plugins;

    void modul(String name) throws IOException {
        TestServer.jar(new File(plugins, "EasyAPI/moduls/" + name + ".jar"), "name: " + name + "\nmain: de.nortebex.EasyAPI.DemoModul\nversion: 1\n");
    }

    @Test
    void enableLoadsTheModules() throws Exception {
        modul("Demo");
        // A jar without plugin.yml is expected to be skipped without stopping the other modules.
        TestServer.jar(new File(plugins, "EasyAPI/moduls/Broken.jar"), null);
        // Demo's enable line is built with the default prefixBuilder %prefix% &8× &7, with the
        // module name in place of %prefix%.
        assertEquals("§fChecking for updates...\nDemo §8× §7enabled\n", start(plugins, "1.0"));
        Thread.sleep(600);
        Server.runDueTasks();
        assertTrue(console().endsWith("§7[EasyAPI] §fAktive Module: [Demo]\n"));
    }

    @Test
    void reloadListsEachModuleOnce() throws Exception {
        modul("Demo");
        start(plugins, "1.0");
        Plugin first = Bukkit.getPluginManager().getPlugin("Demo");
        assertTrue(console("easyAPI reload moduls").endsWith(PREFIX + "§7Aktive Module: §3Demo\n\n"));
        // Reload is expected to put a new plugin object in place of the old one.
        assertNotSame(first, Bukkit.getPluginManager().getPlugin("Demo"));
        assertTrue(console("easyAPI reload all").contains(PREFIX + "§7Aktive Module: §3Demo\n"));
        // A single greet line after two reloads shows that only one join listener of the module is
        // still registered.
        assertEquals("Demo greets Alex\n", console("join Alex easyapi.see.moduls"));
        assertTrue(console("as Alex easyAPI").contains("[Alex] " + PREFIX + "Aktive Module: §3Demo\n"));
    }

    @Test
    void reloadWithoutModulesPointsToTheFolder() throws Exception {
        start(plugins, "1.0");
        assertEquals("\n" + PREFIX + "§cEs gibt keine insterlierten Module\n" + PREFIX + "§cBitte lade die Module in den Ordner\n"
                + PREFIX + "§7➥ plugins/EasyAPI/moduls\n\n", console("easyAPI reload moduls"));
    }

    @Test
    void scoreboardRunsTheCloudNetModul() throws Exception {
        modul("CloudNetModul");
        start(plugins, "1.0");
        new EasyScoreboard().setDisplayName("Lobby").setDisplaySlot(DisplaySlot.SIDEBAR).sendToPlayer(new Player("Steve", Set.of()));
        // The loaded line printed during start was already taken by start's return value, so this
        // one comes from a second onLoad call, expected when the scoreboard is sent.
        assertEquals("[Steve] Lobby\nCloudNetModul loaded\n", console());
    }
}
