package utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the update endpoint for the newest version of a resource. The JVM system property
 * easyapi.updateUrl replaces the default address.
 */
public class UpdateChecker {

    private JavaPlugin plugin;
    private int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * True when the newest version differs from the plugin's own. A failure to read it is thrown.
     */
    public boolean checkForUpdates() throws IOException {
        String url = System.getProperty("easyapi.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=" + resourceId);
        try (InputStream stream = new URL(url).openStream()) {
            String newest = new String(stream.readAllBytes(), StandardCharsets.UTF_8).trim();
            return !newest.equals(plugin.getDescription().getVersion());
        }
    }
}
