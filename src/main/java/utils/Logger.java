/*
 * Writes colour-coded messages to the server console, each tagged with a level and the owning
 * plugin's name, while PLUGIN leaves out the level. For a plugin named Demo, WARN("x") prints
 * §6[Warn | Demo] §fx.
 */
package utils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Logger {

    private Plugin plugin;

    public Logger(Plugin plugin) {
        this.plugin = plugin;
    }

    public void SUCCSES(String msg) {
        Bukkit.getConsoleSender().sendMessage("§a[Success | " + plugin.getName() + "] §f" + msg);
    }

    public void INFO(String msg) {
        Bukkit.getConsoleSender().sendMessage("§b[Info | " + plugin.getName() + "] §f" + msg);
    }

    public void WARN(String msg) {
        Bukkit.getConsoleSender().sendMessage("§6[Warn | " + plugin.getName() + "] §f" + msg);
    }

    public void ERROR(String msg) {
        Bukkit.getConsoleSender().sendMessage("§c[Error | " + plugin.getName() + "] §f" + msg);
    }

    public void PLUGIN(String msg) {
        Bukkit.getConsoleSender().sendMessage("§7[" + plugin.getName() + "] §f" + msg);
    }
}
