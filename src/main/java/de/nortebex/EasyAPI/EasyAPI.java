/*
 * Serves as the plugin's entry point and holds the shared state that commands, listeners and
 * modules reach through the static getInstance. On enable it first runs an update check and
 * disables the plugin if that check throws. Only after that check does it publish the instance,
 * create the event manager, logger and file list, load the prefix format from config.yml and
 * create the module manager. A status report is logged a few ticks later, and the command
 * executor, tab completer and a listener are registered last.
 */
package de.nortebex.EasyAPI;

import de.nortebex.EasyAPI.builders.PrefixBuilder;
import de.nortebex.EasyAPI.command.EasyAPITabCompleter;
import de.nortebex.EasyAPI.command.EasyApiCommand;
import de.nortebex.EasyAPI.listener.JounUpdate;
import de.nortebex.EasyAPI.manager.EventManager;
import de.nortebex.EasyAPI.manager.ModulManager;
import de.nortebex.EasyAPI.moduls.EasyFile;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import utils.Logger;
import utils.UpdateChecker;

public class EasyAPI extends JavaPlugin {

    /**
     * Stays null until onEnable gets past the update check, and is never set if that check throws.
     */
    private static EasyAPI instance;

    private PrefixBuilder easyPrefix;


    private EventManager eventManager;
    private ModulManager modulManager;
    private Logger logger;

    /**
     * Files in this list are reloaded, and their names listed, by the easyAPI command.
     */
    public ArrayList<EasyFile> easyFiles;
    private EasyFile prefixEasyFile;


    //boolean
    private boolean update;

    @Override
    public void onEnable() {
        try {
            Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + "Checking for updates...");
            UpdateChecker updater = new UpdateChecker(this, 68897);
            if (updater.checkForUpdates()) {
                this.update = true;
            } else {
                this.update = false;
            }
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not proceed update-checking, plugin disabled!");
            // The return below skips all later setup, so no command, listener or module manager
            // exists for this run.
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }

        // Must be set before the files and modules below, which read the data folder through
        // getInstance(), and before any command can run.
        EasyAPI.instance = this;

        this.eventManager = new EventManager();

        this.logger = new Logger(this);

        //EasyFile
        this.easyFiles = new ArrayList<>();

        easyPrefix = new PrefixBuilder();

        prefixEasyFile = new EasyFile(EasyAPI.getInstance().getDataFolder(), "config.yml");
        loadDefaults(prefixEasyFile);

        // Created once the files and the prefix are set, so modules can use them when enabled.
        this.modulManager = new ModulManager();

        // Delayed 10 ticks, which is half a second at the normal 20 ticks per second, so it runs
        // on the server thread after onEnable has finished.
        new BukkitRunnable() {
            @Override
            public void run() {
                logger.PLUGIN("Enabled: " + "§aTRUE");
                logger.PLUGIN("Version: " + EasyAPI.getInstance().getDescription().getVersion().toUpperCase());
                logger.PLUGIN("Developer: " + asStringList(EasyAPI.getInstance().getDescription().getAuthors()));
                logger.PLUGIN("Aktive Module: " + modulManager.getModuls().toString());
            }
        }.runTaskLater(this, 10L);

        this.getCommand("easyAPI").setExecutor(new EasyApiCommand());
        this.getCommand("easyAPI").setTabCompleter(new EasyAPITabCompleter());

        //Listeners
        Bukkit.getPluginManager().registerEvents(new JounUpdate(), this);


    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    public static EasyAPI getInstance() {
        return instance;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public ModulManager getModulManager() {
        return modulManager;
    }

    public ArrayList<EasyFile> getEasyFiles() {
        return easyFiles;
    }

    /**
     * Joins with ", " and then cuts the last two characters, e.g. ["A", "B"] gives "A, B, " and
     * then "A, B".
     */
    private String asStringList(final List<String> strings) {
        StringBuilder stringBuilder = new StringBuilder();
        strings.forEach(s -> stringBuilder.append(s).append(", "));
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 2);
    }


    /**
     * Writes the default format only when the file does not exist yet, then always reads
     * prefixBuilder from prefixEasyFile, whichever file is passed; the reload command calls this
     * again after reloading files.
     */
    public void loadDefaults(final EasyFile easyFile) {
        if (!easyFile.exist()) {
            easyFile.setValue("prefixBuilder", "%prefix% &8× &7");
            easyFile.save();
        }
        easyPrefix.setFormat(prefixEasyFile.getString("prefixBuilder"));
    }

    public PrefixBuilder getEasyPrefix() {
        return easyPrefix;
    }

    public EasyFile getPrefixEasyFile() {
        return prefixEasyFile;
    }

    public boolean isUpdate() {
        return update;
    }

}
