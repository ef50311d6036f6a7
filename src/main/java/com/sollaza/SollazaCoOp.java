package com.sollaza;

import com.sollaza.command.ModCommands;
import com.sollaza.events.ModEvents;
import com.sollaza.item.ModItems;
import com.sollaza.network.ModNetwork;
import com.sollaza.player.ModAttachments;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SollazaCoOp implements ModInitializer {
    public static final String MOD_ID = "sollaza-co-op";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");

        // Attachments are set up before networking, events and items. Keep this order unless you
        // know the later registrations do not depend on the earlier ones.
        ModAttachments.initialize();
        ModNetwork.register();
        ModEvents.register();
        ModItems.registerModItems();

        // Registra i comandi server-side
        ModCommands.register();
    }

    /**
     * Creates a ResourceLocation with the mod's namespace.
     */
    public static class_2960 id(String path) {
        // Every id shares MOD_ID as its namespace. For example, id("x") gives sollaza-co-op:x.
        return class_2960.method_60655(MOD_ID, path);
    }
}
