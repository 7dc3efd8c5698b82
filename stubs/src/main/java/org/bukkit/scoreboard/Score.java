// Stand-in for the Bukkit server API (not the real server): only what EasyAPI calls.
package org.bukkit.scoreboard;

public class Score {

    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
