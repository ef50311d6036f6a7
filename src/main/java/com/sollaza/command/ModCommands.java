/*
 * Registers a "class reset" command through Fabric's command registration callback. Running it
 * sets the executing player's class attachment to NONE and removes them from their current team
 * when that team's name starts with "sollaza_". It then sends a translated feedback message and
 * asks the player's client to open the class screen through OpenClassScreenPayload. register()
 * only adds the callback, so it must be called before commands are built, or the tree will not
 * contain the command.
 */
package com.sollaza.command;

import com.sollaza.network.OpenClassScreenPayload;
import com.sollaza.player.ModAttachments;
import com.sollaza.player.PlayerClass;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3222;

public class ModCommands {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerClassCommand(dispatcher);
        });
    }

    private static void registerClassCommand(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("class")
                .then(class_2170.method_9247("reset").executes(context -> {
                    class_3222 player = context.getSource().method_9207();
                    // The class is reset before the team change and before the payload is sent, so
                    // the class screen opens for a player whose class is already NONE.
                    player.setAttached(ModAttachments.PLAYER_CLASS, PlayerClass.NONE);
                    
                    class_269 scoreboard = player.method_5682().method_3845();
                    class_268 currentTeam = scoreboard.method_1164(player.method_5820());
                    // Only teams whose name starts with "sollaza_" are left, so teams set up by
                    // other means stay. The null check covers a player who has no team.
                    if (currentTeam != null && currentTeam.method_1197().startsWith("sollaza_")) {
                        scoreboard.method_1157(player.method_5820(), currentTeam);
                    }
                    
                    context.getSource().method_9226(() -> class_2561.method_43471("command.sollaza.class.reset"), false);
                    // Cere clientului să deschidă ecranul clasei
                    ServerPlayNetworking.send(player, new OpenClassScreenPayload());
                    // Returns 1 as the command's result; a failure can come only from an exception
                    // in one of the calls above.
                    return 1;
                })));
    }
}
