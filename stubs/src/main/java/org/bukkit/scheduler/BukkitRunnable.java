// Stand-in for the Bukkit API, not the real server.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /**
     * Runs this on the server's main thread after the given ticks of 50 ms.
     */
    public void runTaskLater(Plugin plugin, long delay) {
        Server.schedule(this, delay);
    }
}
