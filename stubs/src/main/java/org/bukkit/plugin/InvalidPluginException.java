// Stand-in for the Bukkit server API (not the real server): only what EasyAPI calls.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {

    public InvalidPluginException(Throwable cause) {
        super(cause);
    }
}
