/*
 * A guide book item that, when used, sends its list of page translation keys from the server to
 * the using player in an OpenGuideBookPayload so the client can display them; nothing is consumed.
 */
package com.sollaza.item;

import com.sollaza.network.OpenGuideBookPayload;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class ClassGuideBookItem extends class_1792 {
    /**
     * Kept as given and sent in every payload, so its order is the page order the client receives.
     */
    private final List<String> translationKeys;

    public ClassGuideBookItem(class_1792.class_1793 properties, List<String> translationKeys) {
        super(properties);
        this.translationKeys = translationKeys;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        class_1799 stack = player.method_5998(usedHand);
        // Only the server-side call with a server player sends the payload, so one use produces
        // one message and the client-side call only returns the stack.
        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            ServerPlayNetworking.send(serverPlayer, new OpenGuideBookPayload(translationKeys));
        }
        // The same unchanged stack is handed back on both sides, with the client-side flag passed
        // through.
        return class_1271.method_29237(stack, level.method_8608());
    }
}
