// Stand-in for the Bukkit API, not the real server.
package org.bukkit.command;

import java.util.Set;

public class CommandSender {

    private final String name;
    // null: every permission, as the console has.
    private final Set<String> permissions;

    public CommandSender(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }
}
