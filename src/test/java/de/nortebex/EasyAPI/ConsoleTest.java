/*
 * Drives EasyAPI through typed console lines and compares the exact text it prints for the delayed
 * enable log, the /easyAPI info block, the reload jobs, tab completion and the join notice.
 * TestServer.start restarts the server on the temporary folder with a chosen newest version, and
 * console returns only what was printed since its previous call. A join line grants a player's
 * permissions, and an as line makes that player the sender.
 */
package de.nortebex.EasyAPI;

import static de.nortebex.EasyAPI.TestServer.PREFIX;
import static de.nortebex.EasyAPI.TestServer.console;
import static de.nortebex.EasyAPI.TestServer.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.nortebex.EasyAPI.moduls.EasyFile;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of /easyAPI, its tab completion and the join notice, typed at the stand-in server's console.
 */
class ConsoleTest {

    static final String INFO = "\n" + PREFIX + "Version: §31.0\n" + PREFIX + "Developer: §3Nortebex\n"
            + PREFIX + "Kooperation: §3partner-one.example, partner-two.example\n\n";

    @TempDir
    File plugins;

    @Test
    void enableLogsAfterTenTicks() throws Exception {
        assertEquals("§fChecking for updates...\n", start(plugins, "1.0"));
        // The 600 ms sleep covers a delay of up to 12 ticks at the 50 ms per tick that
        // Server.schedule counts, and runDueTasks is then needed because nothing runs due tasks in
        // the background.
        Thread.sleep(600);
        Server.runDueTasks();
        assertEquals("§7[EasyAPI] §fEnabled: §aTRUE\n§7[EasyAPI] §fVersion: 1.0\n§7[EasyAPI] §fDeveloper: Nortebex\n"
                + "§7[EasyAPI] §fAktive Module: []\n", console());
    }

    @Test
    void infoBlock() throws Exception {
        start(plugins, "1.0");
        assertEquals(INFO + PREFIX + "§7Aktive Configs: §3config\n\n", console("easyAPI"));
        console("join Bob");
        // Bob joined with no permissions, so his reload is expected to show only the info block;
        // (?m)^ adds the bracketed name before each line but not after the final newline, and the
        // extra blank line stands where the console gets the active configs.
        assertEquals(INFO.replaceAll("(?m)^", "[Bob] ") + "[Bob] \n",
                console("as Bob easyAPI reload"));
    }

    @Test
    void reloadConfigReadsTheEditedPrefix() throws Exception {
        start(plugins, "1.0");
        File config = new File(plugins, "EasyAPI/config.yml");
        Files.writeString(config.toPath(), "prefixBuilder: '[%prefix%] '");
        assertEquals("\n[§b§lEasy§3§lAPI] §7Die Information wurde zur §bEasy§3API §7geschickt!\n\n"
                + "[§b§lEasy§3§lAPI] §7Aktive Configs: §3config\n", console("easyAPI reload config"));
        // A second edit checks that each reload rereads the file; Server.dispatch strips the
        // leading slash, and rl is expected to work as reload.
        Files.writeString(config.toPath(), "prefixBuilder: '<%prefix%> '");
        assertTrue(console("/easyAPI rl config").contains("<§b§lEasy§3§lAPI> §7Aktive Configs"));
    }

    @Test
    void reloadAllReadsEveryFile() throws Exception {
        start(plugins, "1.0");
        EasyFile spawns = new EasyFile(plugins, "spawns.yml");
        Files.writeString(new File(plugins, "spawns.yml").toPath(), "greeting: hi");
        console("join Bob", "as Bob easyAPI reload all");
        // The reload typed by Bob, who has no permissions, is expected to leave the value written
        // straight into spawns.yml unread.
        assertEquals(null, spawns.getObject("greeting"));
        assertEquals("\n" + PREFIX + "§7Die Information wurde zur §bEasy§3API §7geschickt!\n\n"
                + PREFIX + "§7Aktive Configs: §3config, spawns\n", console("easyAPI reload all"));
        assertEquals("hi", spawns.getString("greeting"));
    }

    @Test
    void reloadAloneShowsTheUsage() throws Exception {
        start(plugins, "1.0");
        console("join Alex easyapi.command.reload.moduls");
        assertEquals("[Alex] " + PREFIX + "§7/easyapi reload «all / config / moduls»\n", console("as Alex easyAPI reload"));
    }

    @Test
    void tabCompletion() throws Exception {
        start(plugins, "1.0");
        // Splitting with limit -1 keeps the empty word after the trailing space, so the completer
        // gets one empty argument.
        assertEquals("[reload, rl]\n", console("tab easyAPI "));
        assertEquals("[all]\n[moduls]\n[config]\n[all, config, moduls]\n[]\n",
                console("tab easyAPI rl A", "tab easyAPI reload m", "tab easyAPI rl c", "tab easyAPI rl ", "tab easyAPI rl all "));
        console("join Bob");
        // A player without permission is expected to get a null list, which Server.dispatch prints
        // as null.
        assertEquals("[Bob] null\n", console("as Bob tab easyAPI "));
    }

    @Test
    void joinShowsTheUpdateNotice() throws Exception {
        start(plugins, "2.0");
        assertEquals("[Alex] \n[Alex] §b§LEasy§3§lAPI §8× §7§7Es gibt ein Update!\n"
                + "[Alex] §b§LEasy§3§lAPI §8× §7§7https://www.spigotmc.org/resources/easyapi.68897/\n[Alex] \n",
                console("join Alex easyapi.see.update"));
        assertEquals("", console("join Bob"));
        start(plugins, "1.0");
        assertEquals("", console("join Alex easyapi.see.update"));
    }
}
