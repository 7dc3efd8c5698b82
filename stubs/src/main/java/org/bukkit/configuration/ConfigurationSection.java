// Stand-in for the Bukkit API, not the real server.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Values by key; a dotted key such as "spawn.X" is the key X of the section spawn.
 */
public class ConfigurationSection {

    /**
     * Holds no defaults, so missing values give only null, 0 or false, while Bukkit's sections can
     * fall back to added defaults.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) {
                values.remove(path);
            } else {
                values.put(path, value);
            }
            return;
        }
        Object child = values.get(path.substring(0, dot));
        if (!(child instanceof ConfigurationSection)) {
            // Setting null under a missing section still creates that section empty, where Bukkit
            // returns without creating it.
            child = new ConfigurationSection();
            values.put(path.substring(0, dot), child);
        }
        ((ConfigurationSection) child).set(path.substring(dot + 1), value);
    }

    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return values.get(path);
        }
        Object child = values.get(path.substring(0, dot));
        return child instanceof ConfigurationSection ? ((ConfigurationSection) child).get(path.substring(dot + 1)) : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    private Number getNumber(String path) {
        Object value = get(path);
        return value instanceof Number ? (Number) value : 0;
    }

    public int getInt(String path) {
        return getNumber(path).intValue();
    }

    public double getDouble(String path) {
        return getNumber(path).doubleValue();
    }

    public long getLong(String path) {
        return getNumber(path).longValue();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List) {
            for (Object value : (List<?>) get(path)) {
                // Every element becomes text, nulls and maps included, where Bukkit keeps only
                // strings and primitive wrappers.
                list.add(String.valueOf(value));
            }
        }
        return list;
    }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        values.forEach((key, value) -> {
            keys.add(key);
            if (deep && value instanceof ConfigurationSection) {
                ((ConfigurationSection) value).getKeys(true).forEach(sub -> keys.add(key + "." + sub));
            }
        });
        return keys;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /**
     * Nested maps as YAML reads and writes them.
     */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value));
        return map;
    }

    protected void read(Map<?, ?> map) {
        map.forEach((key, value) -> {
            ConfigurationSection section = new ConfigurationSection();
            if (value instanceof Map) {
                section.read((Map<?, ?>) value);
            }
            values.put(String.valueOf(key), value instanceof Map ? section : value);
        });
    }
}
