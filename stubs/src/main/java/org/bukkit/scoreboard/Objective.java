// Stand-in for the Bukkit API, not the real server.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Objective {

    private final Scoreboard board;
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private String displayName;
    private DisplaySlot slot;

    Objective(Scoreboard board, String name) {
        this.board = board;
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public Score getScore(String entry) {
        // Just asking adds the entry at 0 here; in Bukkit an entry counts only once its score is
        // set.
        return scores.computeIfAbsent(entry, e -> new Score());
    }

    public Set<String> getEntries() {
        return scores.keySet();
    }

    public void unregister() {
        board.objectives.remove(this);
    }
}
