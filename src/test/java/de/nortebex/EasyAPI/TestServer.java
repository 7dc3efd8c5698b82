package de.nortebex.EasyAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/**
 * Runs the stand-in server in this JVM on a plugins folder with EasyAPI.jar, which holds the
 * project's plugin.yml; its classes come from the test class path.
 */
class TestServer {

    static final String PREFIX = "§b§lEasy§3§lAPI §8× §7";
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * The update endpoint is a file: URL that names newest; null makes it fail. Returns what the
     * start printed.
     */
    static String start(File plugins, String newest) throws IOException {
        jar(new File(plugins, "EasyAPI.jar"), Files.readString(Path.of("target/classes/plugin.yml")));
        File update = new File(plugins, "update.txt");
        update.delete();
        if (newest != null) {
            Files.writeString(update.toPath(), newest);
        }
        System.setProperty("easyapi.updateUrl", update.toURI().toString());
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        out.reset();
        Server.start(plugins);
        return console();
    }

    /**
     * A jar with the given plugin.yml, or with none when it is null.
     */
    static void jar(File file, String pluginYml) throws IOException {
        file.getParentFile().mkdirs();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(file))) {
            jar.putNextEntry(new ZipEntry(pluginYml == null ? "readme.txt" : "plugin.yml"));
            jar.write(String.valueOf(pluginYml).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Types the lines at the console and returns what was printed since the last call.
     */
    static String console(String... lines) {
        for (String line : lines) {
            Server.dispatch(Bukkit.getConsoleSender(), line);
        }
        String printed = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }
}
