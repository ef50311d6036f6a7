package com.sollaza.player;

import com.sollaza.SollazaCoOp;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class TeamManager {

    /**
     * Puts the player on the team "sollaza_" plus the class name, creating that team on first
     * use. With NONE, the player ends up on none of these teams.
     */
    public static void updatePlayerTeam(class_3222 player, PlayerClass playerClass) {
        MinecraftServer server = player.method_5682();
        if (server == null)
            return;

        class_269 scoreboard = server.method_3845();

        // Remove player from their current team if it belongs to this mod
        class_268 currentTeam = scoreboard.method_1164(player.method_5820());
        // Only teams with the sollaza_ prefix are left here, and any other team the player is on
        // stays untouched.
        if (currentTeam != null && currentTeam.method_1197().startsWith("sollaza_")) {
            scoreboard.method_1157(player.method_5820(), currentTeam);
        }

        if (playerClass == PlayerClass.NONE) {
            return;
        }

        String teamName = "sollaza_" + playerClass.method_15434();
        // Teams are shared across players, so every miner lands on "sollaza_miner".
        class_268 team = scoreboard.method_1153(teamName);
        if (team == null) {
            team = scoreboard.method_1171(teamName);
        }

        // Set the prefix using the mod's custom icon font
        class_2960 fontLoc = SollazaCoOp.id("class_icons");
        class_2960 defaultFont = class_2960.method_60656("default");

        // Use a space with default font after the icon.
        switch (playerClass) {
            case BLACKSMITH -> {
                // Prefix and color are set again on every call, so edits here reach existing teams
                // the next time a player's team is updated.
                team.method_1138(class_2561.method_43473()
                        .method_10852(class_2561.method_43470("\uE002").method_27694(s -> s.method_27704(fontLoc).method_10977(class_124.field_1068)))
                        .method_10852(class_2561.method_43470(" ").method_27694(s -> s.method_27704(defaultFont))));
                team.method_1141(class_124.field_1080);
            }
            case MINER -> {
                team.method_1138(class_2561.method_43473()
                        .method_10852(class_2561.method_43470("\uE001").method_27694(s -> s.method_27704(fontLoc).method_10977(class_124.field_1068)))
                        .method_10852(class_2561.method_43470(" ").method_27694(s -> s.method_27704(defaultFont))));
                team.method_1141(class_124.field_1075);
            }
            case WARRIOR -> {
                team.method_1138(class_2561.method_43473()
                        .method_10852(class_2561.method_43470("\uE003").method_27694(s -> s.method_27704(fontLoc).method_10977(class_124.field_1068)))
                        .method_10852(class_2561.method_43470(" ").method_27694(s -> s.method_27704(defaultFont))));
                team.method_1141(class_124.field_1061);
            }
            case FARMER -> {
                team.method_1138(class_2561.method_43473()
                        .method_10852(class_2561.method_43470("\uE004").method_27694(s -> s.method_27704(fontLoc).method_10977(class_124.field_1068)))
                        .method_10852(class_2561.method_43470(" ").method_27694(s -> s.method_27704(defaultFont))));
                team.method_1141(class_124.field_1060);
            }
        }

        // NONE returned earlier, so team is never null here.
        scoreboard.method_1172(player.method_5820(), team);
    }
}
