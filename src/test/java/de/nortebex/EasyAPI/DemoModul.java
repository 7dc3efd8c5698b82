package de.nortebex.EasyAPI;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class of the module jars that ModulTest makes; it tells when it is enabled or loaded,
 * and greets joining players.
 */
public class DemoModul extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        System.out.println(EasyAPI.getInstance().getEasyPrefix().build(getName()) + "enabled");
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onLoad() {
        System.out.println(getName() + " loaded");
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        System.out.println(getName() + " greets " + event.getPlayer().getName());
    }
}
