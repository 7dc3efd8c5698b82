/*
 * Wraps one YAML file: the constructor loads it into memory and registers the wrapper in EasyAPI's
 * shared file list, setValue changes only the in-memory copy, and save writes that copy back to
 * disk. reload rereads the file from the stored path and name, dropping unsaved changes. The typed
 * getters read straight from the loaded configuration, so they show unsaved values too.
 */
package de.nortebex.EasyAPI.moduls;

import de.nortebex.EasyAPI.EasyAPI;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class EasyFile {

    private File file;
    private YamlConfiguration configuration;

    String path;
    String name;

    public EasyFile(String path, String name) {
        this.path = path;
        this.name = name;
        file = new File(path, name);
        configuration = YamlConfiguration.loadConfiguration(file);
        // Each construction adds a new entry, even when another instance already wraps the same
        // file.
        EasyAPI.getInstance().getEasyFiles().add(this);
    }

    public EasyFile(File path, String name) {
        // Stored as a string so reload rebuilds the File the same way as the string constructor.
        this.path = path.toString();
        this.name = name;
        file = new File(path, name);
        configuration = YamlConfiguration.loadConfiguration(file);
        EasyAPI.getInstance().getEasyFiles().add(this);
    }

    public String getName() {
        // Removes every .yml occurrence, so spawn.yml gives spawn.
        return file.getName().replace(".yml", "");
    }

    public boolean exist() {
        return file.exists();
    }

    public void delete() {
        file.delete();
    }

    public void reload() {
        file = new File(path, name);
        configuration = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Returns this, so calls chain, as in setValue("a", 1).setValue("b", 2).save().
     */
    public EasyFile setValue(String key, Object value) {
        configuration.set(key, value);
        return this;
    }

    public Object getObject(String key) {
        return configuration.get(key);
    }

    public int getInt(String key) {
        // Like the other number getters, a missing or non-numeric key yields 0, the Bukkit
        // default.
        return configuration.getInt(key);
    }

    public String getString(String key) {
        // Turns & colour codes into § codes, so &aHi becomes §aHi. A missing key gives null.
        String value = configuration.getString(key);
        return value == null ? null : value.replace("&", "§");
    }

    public boolean getBoolean(String key) {
        return configuration.getBoolean(key);
    }

    public double getDouble(String key) {
        return configuration.getDouble(key);
    }

    public long getLong(String key) {
        return configuration.getLong(key);
    }

    public List<String> getStringList(String key) {
        return configuration.getStringList(key);
    }

    public Set<String> getKeys(boolean deep) {
        return configuration.getKeys(deep);
    }

    public ConfigurationSection getConfigurationSection(String key) {
        return configuration.getConfigurationSection(key);
    }


    public EasyFile save() {
        try {
            configuration.save(file);
        } catch (IOException e) {

        }
        return this;
    }
}
