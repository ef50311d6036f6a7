// Stand-in for Minecraft's Scoreboard: teams by name, one team per score holder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> teamsByHolder = new HashMap<>();

    public class_268 method_1153(String name) { return teams.get(name); }

    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        class_268 team = new class_268(name);
        teams.put(name, team);
        return team;
    }

    public boolean method_1172(String holder, class_268 team) {
        if (method_1164(holder) != null) method_1157(holder, method_1164(holder));
        // Only this map changes; Minecraft also adds the holder to the team's own member list.
        teamsByHolder.put(holder, team);
        return true;
    }

    public void method_1157(String holder, class_268 team) {
        if (method_1164(holder) != team) {
            throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.method_1197() + "'.");
        }
        teamsByHolder.remove(holder);
    }

    public class_268 method_1164(String holder) { return teamsByHolder.get(holder); }
}
