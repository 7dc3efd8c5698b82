// Stand-in for the Bukkit API, not the real server.
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    PluginDescriptionFile getDescription();

    boolean isEnabled();

    void onLoad();

    void onEnable();

    void onDisable();
}
