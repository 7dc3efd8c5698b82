// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

public enum ChatColor {
    WHITE('f'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
