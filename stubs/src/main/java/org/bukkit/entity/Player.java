// Stand-in for the Bukkit API, not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {

    public Player(String name, Set<String> permissions) {
        super(name, permissions);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + getName() + "] " + message);
    }

    /**
     * Shows the sidebar as chat lines: its title, then its entries by score, highest first.
     */
    public void setScoreboard(Scoreboard board) {
        Objective sidebar = board.getObjective(DisplaySlot.SIDEBAR);
        if (sidebar == null) {
            return;
        }
        sendMessage(sidebar.getDisplayName());
        List<String> entries = new ArrayList<>(sidebar.getEntries());
        entries.sort((a, b) -> sidebar.getScore(b).getScore() - sidebar.getScore(a).getScore());
        for (String entry : entries) {
            sendMessage(entry + " " + sidebar.getScore(entry).getScore());
        }
    }
}
