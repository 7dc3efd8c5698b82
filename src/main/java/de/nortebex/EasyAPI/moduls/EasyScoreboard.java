/*
 * Builds its own scoreboard with a single objective; the fluent setters change its title, slot and
 * entry scores, and sendToPlayer shows the board to a player. After showing it, if the module
 * manager reports CloudNetModul active, that plugin's onLoad is called again.
 */
package de.nortebex.EasyAPI.moduls;

import de.nortebex.EasyAPI.EasyAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class EasyScoreboard {

    Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
    Objective objective = board.getObjective(DisplaySlot.SIDEBAR);

    public EasyScoreboard() {
        if (objective != null) {
            objective.unregister();
        }
        // Must run before any setter, as they all use this objective; nothing is shown until
        // setDisplaySlot assigns a slot.
        objective = board.registerNewObjective("sg", "sgg");
    }

    public EasyScoreboard setDisplayName(String displayName) {
        objective.setDisplayName(displayName);
        return this;
    }

    public EasyScoreboard setDisplaySlot(DisplaySlot displaySlot) {
        objective.setDisplaySlot(displaySlot);
        return this;
    }

    public EasyScoreboard addScore(String entry, int score) {
        objective.getScore(entry).setScore(score);
        return this;
    }

    public void sendToPlayer(Player player) {
        player.setScoreboard(board);
        if(EasyAPI.getInstance().getModulManager().modulIsAktiv("CloudNetModul"))
            Bukkit.getPluginManager().getPlugin("CloudNetModul").onLoad();
    }
}
