/*
 * Tells a joining player that an update is available, but only when EasyAPI's update flag is set
 * and the player holds easyapi.see.update; the notice is two prefixed lines, the second giving the
 * resource page, framed by blank lines.
 */
package de.nortebex.EasyAPI.listener;

import de.nortebex.EasyAPI.EasyAPI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JounUpdate implements Listener {
    @EventHandler
    public void on(PlayerJoinEvent event){
        if(EasyAPI.getInstance().isUpdate() && event.getPlayer().hasPermission("easyapi.see.update")){
            event.getPlayer().sendMessage("");
            event.getPlayer().sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§LEasy§3§lAPI") + "§7Es gibt ein Update!");
            event.getPlayer().sendMessage(EasyAPI.getInstance().getEasyPrefix().build("§b§LEasy§3§lAPI") + "§7https://www.spigotmc.org/resources/easyapi.68897/");
            event.getPlayer().sendMessage("");
        }
    }
}
