/*
 * Starts a server and checks in one pass that loading the mod does four things: it registers its
 * five items, it feeds them to the item-group event for class_7706.field_41060, it opens
 * ClassSelectionScreen on the client when a player joins, and it runs the class reset command with
 * result 1.
 */
package com.sollaza;

import static org.junit.jupiter.api.Assertions.*;

import com.sollaza.client.gui.ClassSelectionScreen;
import com.sollaza.item.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Start;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    @Test
    void loadingRegistersItemsToolsTabAndCommandAndJoinOpensSelection() throws Exception {
        MinecraftServer server = Start.startServer();

        List<Object> items = List.of(ModItems.CLASS_RESET_TOKEN, ModItems.MINER_BOOK, ModItems.FARMER_BOOK,
                ModItems.WARRIOR_BOOK, ModItems.BLACKSMITH_BOOK);
        // Each path is mapped through SollazaCoOp.id into class_7923.field_41178.entries, which
        // pairs every item with its own id. A missing id gives null, and that fails the list
        // comparison, as do two swapped ids.
        assertEquals(items, List.of("class_reset_token", "miner_book", "farmer_book", "warrior_book", "blacksmith_book")
                .stream().map(path -> class_7923.field_41178.entries.get(SollazaCoOp.id(path))).toList());
        FabricItemGroupEntries tools = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
        assertEquals(items, tools.items);

        class_3222 player = server.join("Alex", class_310.method_1551());
        assertInstanceOf(ClassSelectionScreen.class, class_310.method_1551().screen);
        assertEquals(1, server.runCommand("class reset", player));
    }
}
