/*
 * A consumable token that, when used on the server, takes one from the stack unless the player's
 * abilities flag is set, stores NONE as the player's class, drops them from their sollaza_ team
 * and asks the client to reopen the class selection screen. ModNetwork accepts a class choice only
 * while the stored class is NONE, so this reset is what lets a player pick again.
 */
package com.sollaza.item;

import com.sollaza.network.OpenClassScreenPayload;
import com.sollaza.player.ModAttachments;
import com.sollaza.player.PlayerClass;
import com.sollaza.player.TeamManager;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class ClassResetTokenItem extends class_1792 {
    public ClassResetTokenItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        class_1799 stack = player.method_5998(usedHand);

        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            // Consume the item
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }

            // Reset class
            serverPlayer.setAttached(ModAttachments.PLAYER_CLASS,
                    PlayerClass.NONE);
            // With NONE this only takes the player off their sollaza_ team, so the prefix goes
            // away along with the class.
            TeamManager.updatePlayerTeam(serverPlayer,
                    PlayerClass.NONE);

            // Trigger screen open
            ServerPlayNetworking.send(serverPlayer,
                    new OpenClassScreenPayload());
        }

        // The returned stack is the one shrunk above, so the hand keeps the reduced count.
        return class_1271.method_29237(stack, level.method_8608());
    }
}
