// Stand-in for the Bukkit API, not the real server.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {

    final List<Objective> objectives = new ArrayList<>();

    public Objective getObjective(DisplaySlot slot) {
        for (Objective objective : objectives) {
            if (objective.getDisplaySlot() == slot) {
                return objective;
            }
        }
        return null;
    }

    public Objective registerNewObjective(String name, String criteria) {
        // Ignores criteria and allows duplicate names; Bukkit throws on a taken name.
        Objective objective = new Objective(this, name);
        objectives.add(objective);
        return objective;
    }
}
