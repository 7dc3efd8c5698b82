// Stand-in for the Bukkit server API (not the real server): only what EasyAPI calls.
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
