package de.nortebex.EasyAPI;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class of the module jars that ModulTest makes; it tells when it is enabled or loaded.
 */
public class DemoModul extends JavaPlugin {

    @Override
    public void onEnable() {
        System.out.println(EasyAPI.getInstance().getEasyPrefix().build(getName()) + "enabled");
    }

    @Override
    public void onLoad() {
        System.out.println(getName() + " loaded");
    }
}
