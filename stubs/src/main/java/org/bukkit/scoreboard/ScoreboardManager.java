// Stand-in for the Bukkit server API (not the real server): only what EasyAPI calls.
package org.bukkit.scoreboard;

public class ScoreboardManager {

    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
