/*
 * Wires up the class selection flow by registering one client-to-server and two server-to-client
 * payload types, then handling both ends. A client's class choice is stored as the player's
 * attachment, reflected in the scoreboard team and answered with that class's guide book. On join,
 * players without a class are sent the selection screen, while players who have one are put back
 * on their class team.
 */
package com.sollaza.network;

import com.sollaza.item.ModItems;
import com.sollaza.player.ModAttachments;
import com.sollaza.player.PlayerClass;
import com.sollaza.player.TeamManager;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class ModNetwork {
    public static void register() {
        PayloadTypeRegistry.playC2S().register(SelectClassPayload.ID, SelectClassPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenClassScreenPayload.ID, OpenClassScreenPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenGuideBookPayload.ID, OpenGuideBookPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(SelectClassPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> {
                // A choice is accepted only while the stored class is NONE and the request names a
                // real class, so a second request, such as MINER after FARMER, is ignored until a
                // reset token stores NONE again.
                if (player.getAttachedOrCreate(ModAttachments.PLAYER_CLASS) == PlayerClass.NONE &&
                        payload.playerClass() != PlayerClass.NONE) {
                    player.setAttached(ModAttachments.PLAYER_CLASS, payload.playerClass());
                    TeamManager.updatePlayerTeam(player, payload.playerClass());

                    // Grant the specific booklet item
                    class_1792 bookItem = null;
                    switch (payload.playerClass()) {
                        case MINER -> bookItem = ModItems.MINER_BOOK;
                        case FARMER -> bookItem = ModItems.FARMER_BOOK;
                        case WARRIOR -> bookItem = ModItems.WARRIOR_BOOK;
                        case BLACKSMITH -> bookItem = ModItems.BLACKSMITH_BOOK;
                    }

                    // bookItem stays null only for NONE, which the check above already rules out;
                    // the player receives a single copy of the book.
                    if (bookItem != null) {
                        player.method_31548().method_7398(new class_1799(bookItem));
                    }
                }
            });
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            PlayerClass playerClass = player.getAttachedOrCreate(ModAttachments.PLAYER_CLASS);
            // getAttachedOrCreate yields NONE for a player with nothing stored, so first-time
            // players get the screen, while stored classes have their team and prefix applied
            // again.
            if (playerClass == PlayerClass.NONE) {
                ServerPlayNetworking.send(player, new OpenClassScreenPayload());
            } else {
                TeamManager.updatePlayerTeam(player, playerClass);
            }
        });
    }
}
