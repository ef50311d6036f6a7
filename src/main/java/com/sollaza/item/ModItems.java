/*
 * Registers the mod's five items in the item registry as static fields and adds them to one item
 * group. The reset token stacks to 64; each guide book stacks to 1 and carries three page
 * translation keys that ClassGuideBookItem sends to the client on use. ModNetwork hands out the
 * book matching a chosen class.
 */
package com.sollaza.item;

import com.sollaza.SollazaCoOp;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    /**
     * These initializers run in field order when the class is first loaded, so touching any field
     * or calling registerModItems registers all five items.
     */
    public static final class_1792 CLASS_RESET_TOKEN = registerItem("class_reset_token",
            new ClassResetTokenItem(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 MINER_BOOK = registerItem("miner_book",
            new ClassGuideBookItem(new class_1792.class_1793().method_7889(1), List.of(
                    "book.sollaza.miner.page1",
                    "book.sollaza.miner.page2",
                    "book.sollaza.miner.page3")));

    public static final class_1792 FARMER_BOOK = registerItem("farmer_book",
            new ClassGuideBookItem(new class_1792.class_1793().method_7889(1), List.of(
                    "book.sollaza.farmer.page1",
                    "book.sollaza.farmer.page2",
                    "book.sollaza.farmer.page3")));

    public static final class_1792 WARRIOR_BOOK = registerItem("warrior_book",
            new ClassGuideBookItem(new class_1792.class_1793().method_7889(1), List.of(
                    "book.sollaza.warrior.page1",
                    "book.sollaza.warrior.page2",
                    "book.sollaza.warrior.page3")));

    public static final class_1792 BLACKSMITH_BOOK = registerItem("blacksmith_book",
            new ClassGuideBookItem(new class_1792.class_1793().method_7889(1), List.of(
                    "book.sollaza.blacksmith.page1",
                    "book.sollaza.blacksmith.page2",
                    "book.sollaza.blacksmith.page3")));

    /**
     * The name becomes the id path through SollazaCoOp.id, so each name here must be unique
     * within the mod.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, SollazaCoOp.id(name), item);
    }

    public static void registerModItems() {
        // The entries are appended in this order when that group's contents are built, and the
        // items are already registered because this method's class has loaded.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(CLASS_RESET_TOKEN);
            entries.method_45421(MINER_BOOK);
            entries.method_45421(FARMER_BOOK);
            entries.method_45421(WARRIOR_BOOK);
            entries.method_45421(BLACKSMITH_BOOK);
        });
    }
}
