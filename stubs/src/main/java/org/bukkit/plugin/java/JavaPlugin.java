// Stand-in for the Bukkit API, not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Bukkit's constructor throws unless its own plug-in class loader loads the class; this stub has
 * no such check.
 */
public abstract class JavaPlugin implements Plugin {

    private PluginDescriptionFile description;
    private File dataFolder;
    private boolean enabled;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /**
     * Called by the PluginManager once it has created the plug-in; the commands come from plugin.yml.
     */
    public final void init(PluginDescriptionFile description, File dataFolder) {
        // init and setEnabled are public here but not in Bukkit.
        this.description = description;
        this.dataFolder = dataFolder;
        description.getCommands().forEach((name, properties) -> commands.put(name.toLowerCase(),
                new PluginCommand(name, this, properties == null ? null : (String) properties.get("usage"))));
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return description.getName();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Marks the plug-in first, so that onEnable may disable it again.
     */
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
