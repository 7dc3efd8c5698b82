// Stand-in for the Bukkit server API (not the real server): only what EasyAPI calls.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {

    public InvalidDescriptionException(String message) {
        super(message);
    }
}
