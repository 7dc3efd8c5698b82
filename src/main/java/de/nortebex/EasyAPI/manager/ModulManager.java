/*
 * Loads every jar in the plugin's moduls folder as a Bukkit plugin, enables it, and records its
 * description name so other code can ask whether a module is active. The constructor creates the
 * folder if needed and loads once; calling loadJars again first disables the recorded modules,
 * then loads the jars anew. getModuls hands out the live list itself.
 */
package de.nortebex.EasyAPI.manager;

import de.nortebex.EasyAPI.EasyAPI;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;

public class ModulManager {

    ArrayList<String> moduls = new ArrayList<>();
    /**
     * Built when the manager is constructed, so EasyAPI.getInstance() must already return the
     * plugin by then.
     */
    File dir = new File(EasyAPI.getInstance().getDataFolder() + "/moduls");

    public ModulManager() {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        loadJars();
    }

    public void loadJars() {
        // The listed modules are disabled first, so their fresh instances below replace them.
        for (String modul : moduls)
            Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(modul));
        for (File f : dir.listFiles()) {
            // Any file name containing .jar matches, not only names ending with it.
            if (f.isFile() && f.getName().contains(".jar")) {
                try {
                    Plugin plugin = Bukkit.getPluginManager().loadPlugin(f);
                    // An already enabled plugin is disabled first so that enablePlugin starts it
                    // from scratch.
                    if (plugin.isEnabled())
                        Bukkit.getPluginManager().disablePlugin(plugin);
                    Bukkit.getPluginManager().enablePlugin(plugin);
                    // Recorded once by description name, which is the name modulIsAktiv compares
                    // against.
                    if (!moduls.contains(plugin.getDescription().getName()))
                        moduls.add(plugin.getDescription().getName());
                } catch (InvalidDescriptionException e) {
                } catch (InvalidPluginException e) {
                }

            }
        }
    }

    public ArrayList<String> getModuls(){
        return moduls;
    }

    public boolean modulIsAktiv(String modul){
        return moduls.contains(modul);
    }
}
