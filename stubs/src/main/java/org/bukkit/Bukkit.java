// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    /**
     * Replaced on every Server.start; Bukkit keeps a single plugin manager for the whole run.
     */
    static PluginManager pluginManager = new PluginManager();
    static final Map<String, World> worlds = new HashMap<>();
    private static final CommandSender console = new CommandSender("CONSOLE", null);
    private static final ScoreboardManager scoreboardManager = new ScoreboardManager();

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }
}
