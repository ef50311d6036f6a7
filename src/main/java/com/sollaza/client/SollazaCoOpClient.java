/*
 * Registers two client receivers for server payloads. One opens the class selection screen. The
 * other builds a book screen from the payload's page strings. Both hand the screen change to the
 * client's executor instead of opening it inside the receiver lambda.
 */
package com.sollaza.client;

import com.sollaza.client.gui.ClassSelectionScreen;
import com.sollaza.network.OpenClassScreenPayload;
import com.sollaza.network.OpenGuideBookPayload;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3872;

@Environment(EnvType.CLIENT)
public class SollazaCoOpClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(OpenClassScreenPayload.ID, (payload, context) ->
            context.client().execute(() -> class_310.method_1551().method_1507(new ClassSelectionScreen()))
        );

        ClientPlayNetworking.registerGlobalReceiver(OpenGuideBookPayload.ID, (payload, context) ->
            context.client().execute(() -> {
                // Each page string is passed to method_43471, the same call the class screen uses
                // with translation keys, so each page is treated as a key rather than as finished
                // text.
                List<class_2561> pages = payload.pages().stream().<class_2561>map(page -> class_2561.method_43471(page)).toList();
                class_310.method_1551().method_1507(new class_3872(new class_3872.class_3931(pages)));
            })
        );
    }
}
