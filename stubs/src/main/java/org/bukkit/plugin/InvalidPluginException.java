// Stand-in for the Bukkit API, not the real server.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {

    public InvalidPluginException(Throwable cause) {
        super(cause);
    }
}
