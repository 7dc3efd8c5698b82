// Stand-in for the Bukkit API, not the real server.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
    // Each jar gets a loader whose parent is the previous one, so later jars see earlier ones' classes.
    private ClassLoader loader = PluginManager.class.getClassLoader();

    /**
     * Reads the jar's plugin.yml and creates its main class; the data folder is the jar's folder / the name.
     */
    public Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException {
        PluginDescriptionFile description;
        try (JarFile jar = new JarFile(file)) {
            ZipEntry entry = jar.getEntry("plugin.yml");
            if (entry == null) {
                throw new InvalidDescriptionException("plugin.yml not found in " + file);
            }
            description = new PluginDescriptionFile(jar.getInputStream(entry));
        } catch (InvalidDescriptionException e) {
            throw e;
        } catch (Exception e) {
            throw new InvalidPluginException(e);
        }
        try {
            loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, loader);
            JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
            plugin.init(description, new File(file.getParentFile(), description.getName()));
            plugins.put(description.getName(), plugin);
            return plugin;
        } catch (Exception | LinkageError e) {
            throw new InvalidPluginException(e);
        }
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public void enablePlugin(Plugin plugin) {
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
        listeners.values().removeIf(owner -> owner == plugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    /**
     * Hands the event to every @EventHandler method of the registered listeners that takes it.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
