// Stand-in for the Bukkit server API (not the real server): only what EasyAPI calls.
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    PluginDescriptionFile getDescription();

    boolean isEnabled();

    void onLoad();

    void onEnable();

    void onDisable();
}
