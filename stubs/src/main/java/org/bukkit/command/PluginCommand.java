// Stand-in for the Bukkit API, not the real server.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

    private final Plugin plugin;
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, Plugin plugin, String usage) {
        super(name);
        this.plugin = plugin;
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /**
     * Runs the executor; when it returns false, the usage from plugin.yml is sent.
     */
    public void execute(CommandSender sender, String label, String[] args) {
        // Bukkit throws CommandException here and checks permissions; this stub does neither.
        if (!plugin.isEnabled()) {
            sender.sendMessage("Cannot execute command '" + label + "' in plugin " + plugin.getName() + " - plugin is disabled.");
        } else if (executor != null && !executor.onCommand(sender, this, label, args) && usage != null) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        // No completer gives null; Bukkit tries the executor, then player names.
        return completer == null ? null : completer.onTabComplete(sender, this, alias, args);
    }
}
