// Stand-in for the game server (not the real one): loads the plug-in jars of a folder, enables them,
// runs scheduled tasks and takes console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private record Task(long due, Runnable runnable) {
    }

    private static final PriorityQueue<Task> tasks = new PriorityQueue<>((a, b) -> Long.compare(a.due, b.due));
    private static final Map<String, Player> players = new HashMap<>();

    /**
     * Usage: java -jar bukkit-standin.jar [plugins folder]; lines are read until "stop" or the end of input.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        start(new File(args.length > 0 ? args[0] : "plugins"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                in.lines().forEach(lines::add);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        for (String line = ""; line == null || !line.trim().equals("stop"); line = lines.poll(50, TimeUnit.MILLISECONDS)) {
            runDueTasks();
            try {
                if (line != null) {
                    dispatch(Bukkit.getConsoleSender(), line);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        stop();
    }

    /**
     * Creates the world "world", then loads and enables every jar of the folder.
     */
    public static void start(File folder) {
        Bukkit.pluginManager = new PluginManager();
        Bukkit.worlds.put("world", new World("world"));
        tasks.clear();
        players.clear();
        folder.mkdirs();
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        Arrays.sort(jars);
        for (File jar : jars) {
            try {
                // Each jar gets onLoad and is enabled before the next one is read, in file-name
                // order; Bukkit instead calls onLoad on all plugins before enabling any, and
                // orders them by their declared dependencies.
                Plugin plugin = Bukkit.getPluginManager().loadPlugin(jar);
                plugin.onLoad();
                Bukkit.getPluginManager().enablePlugin(plugin);
            } catch (Exception e) {
                System.out.println("Could not load " + jar + ": " + e);
            }
        }
    }

    public static void schedule(Runnable runnable, long ticks) {
        // A tick counts as 50 ms of wall-clock time, and tasks run only when runDueTasks is
        // called, while Bukkit's scheduler runs them from the server's own tick loop.
        tasks.add(new Task(System.currentTimeMillis() + ticks * 50, runnable));
    }

    public static void runDueTasks() {
        while (!tasks.isEmpty() && tasks.peek().due <= System.currentTimeMillis()) {
            tasks.poll().runnable.run();
        }
    }

    /**
     * One console line, typed by the sender: a command, "join NAME PERMISSION...", "as NAME LINE" or
     * "tab COMMAND ARGS...".
     */
    public static void dispatch(CommandSender sender, String line) {
        line = line.startsWith("/") ? line.substring(1) : line;
        String[] words = line.split(" ", -1);
        if (words[0].equals("join")) {
            Player player = new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
            players.put(player.getName(), player);
            try {
                Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        } else if (words[0].equals("as")) {
            dispatch(players.get(words[1]), line.substring(words[1].length() + 4));
        } else if (words[0].equals("tab")) {
            PluginCommand command = findCommand(words[1]);
            sender.sendMessage(String.valueOf(command == null ? null : command.tabComplete(sender, words[1], Arrays.copyOfRange(words, 2, words.length))));
        } else if (!line.isBlank()) {
            words = line.trim().split(" +");
            PluginCommand command = findCommand(words[0]);
            if (command == null) {
                sender.sendMessage("Unknown command: " + words[0]);
            } else {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
    }

    private static PluginCommand findCommand(String label) {
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            PluginCommand command = ((JavaPlugin) plugin).getCommand(label);
            if (command != null) {
                return command;
            }
        }
        return null;
    }

    /**
     * Runs the tasks that are due, then disables every plug-in.
     */
    public static void stop() {
        runDueTasks();
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            Bukkit.getPluginManager().disablePlugin(plugin);
        }
    }
}
