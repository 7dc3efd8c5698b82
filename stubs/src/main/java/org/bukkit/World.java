// Stand-in for the Bukkit server API (not the real server): only what EasyAPI calls.
package org.bukkit;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
