/*
 * Follows the class choice from the client screen to the server and back out again.
 * ClassSelectionScreen, shown on join, cycles classes with < and >. Select sends a
 * SelectClassPayload, and the server turns it into the player's class attachment, a team on the
 * class_269 scoreboard and one guide book, then ignores any later choice. The class survives
 * leaving, rejoining and respawning. The class reset command and the reset token both set it back
 * to NONE and reopen the screen. Guide books open a class_3872 with three translated pages.
 */
package com.sollaza.player;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.sollaza.client.gui.ClassSelectionScreen;
import com.sollaza.item.ModItems;
import com.sollaza.network.SelectClassPayload;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Start;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3872;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClassJobsTest {
    private final class_310 client = class_310.method_1551();
    private MinecraftServer server;
    private class_269 scoreboard;
    private class_3222 player;

    @BeforeEach
    void join() throws Exception {
        server = Start.startServer();
        scoreboard = server.method_3845();
        player = server.join("Alex", client);
    }

    /**
     * The first string drawn by the current screen, which on ClassSelectionScreen is the shown
     * class name.
     */
    private String shownClass() {
        return client.render().drawn.get(0);
    }

    private PlayerClass classOf(class_3222 target) {
        return target.getAttachedOrCreate(ModAttachments.PLAYER_CLASS);
    }

    @Test
    void selectionScreenCyclesAndSendsTheChoiceWhichTheServerApplies() {
        class_437 screen = client.screen;
        assertEquals("Blacksmith", shownClass());
        // The full render is the class name followed by its translated desc and traits texts, in
        // that order.
        assertEquals(String.join(" ", "Blacksmith", text("class.sollaza.blacksmith.desc"), text("class.sollaza.blacksmith.traits")),
                String.join(" ", client.render().drawn));
        screen.press("<");
        // One < from Blacksmith gives Farmer, and two > from Farmer give Miner, so the cycle runs
        // Farmer, Blacksmith, Miner.
        assertEquals("Farmer", shownClass());
        screen.press(">");
        screen.press(">");
        assertEquals("Miner", shownClass());
        client.pressEscape();
        // Escape leaves the same screen open, so the choice cannot be dismissed without Select.
        assertSame(screen, client.screen);

        screen.press("Select");
        assertNull(client.screen);
        assertEquals(PlayerClass.MINER, classOf(player));
        class_268 team = scoreboard.method_1164("Alex");
        assertEquals("sollaza_miner", team.method_1197());
        assertEquals("\uE001 ", team.prefix.getString());
        assertEquals(class_124.field_1075, team.color);
        // Exactly one book, MINER_BOOK, is given, and the main inventory holds nothing else.
        assertEquals(List.of(ModItems.MINER_BOOK), player.inventory.main.stream().map(class_1799::method_7909).toList());

        // A second payload after a class is chosen changes neither the class nor the inventory.
        ClientPlayNetworking.send(new SelectClassPayload(PlayerClass.WARRIOR));
        assertEquals(PlayerClass.MINER, classOf(player));
        assertEquals(1, player.inventory.main.size());

        class_3222 other = server.join("Steve", null);
        // Steve joins with no client. Choosing NONE sets that class but makes no team, and a later
        // MINER choice is still accepted and reuses Alex's team object.
        ServerPlayNetworking.receive(other, new SelectClassPayload(PlayerClass.NONE));
        assertEquals(PlayerClass.NONE, classOf(other));
        assertNull(scoreboard.method_1164("Steve"));
        ServerPlayNetworking.receive(other, new SelectClassPayload(PlayerClass.MINER));
        assertSame(team, scoreboard.method_1164("Steve"));
    }

    @Test
    void classLastsThroughRejoinAndRespawn() {
        ClientPlayNetworking.send(new SelectClassPayload(PlayerClass.WARRIOR));
        server.leave(player);
        // Removing Alex from the team before rejoining shows that the team is rebuilt from the
        // saved class on join.
        scoreboard.method_1157("Alex", scoreboard.method_1164("Alex"));

        class_3222 back = server.join("Alex", client);
        assertEquals(PlayerClass.WARRIOR, classOf(back));
        assertEquals("sollaza_warrior", scoreboard.method_1164("Alex").method_1197());
        // No selection screen opens for a player who already has a class.
        assertNull(client.screen);
        assertEquals(PlayerClass.WARRIOR, classOf(server.respawn(back)));
        // An unknown saved name decodes to NONE rather than failing.
        assertEquals(PlayerClass.NONE, ModAttachments.PLAYER_CLASS.persistenceCodec().decode("wizard"));
    }

    @Test
    void classResetCommandFromPlayerAndConsole() throws Exception {
        ClientPlayNetworking.send(new SelectClassPayload(PlayerClass.FARMER));
        // With a null source the command throws CommandSyntaxException and the farmer class stays.
        assertThrows(CommandSyntaxException.class, () -> server.runCommand("class reset", null));
        assertEquals(PlayerClass.FARMER, classOf(player));

        assertEquals(1, server.runCommand("class reset", player));
        assertEquals(PlayerClass.NONE, classOf(player));
        assertNull(scoreboard.method_1164("Alex"));
        assertEquals(text("command.sollaza.class.reset"), player.chat.get(0).getString());
        assertInstanceOf(ClassSelectionScreen.class, client.screen);

        // A reset does not take the player off a team that is not a class team, here builders.
        class_268 builders = scoreboard.method_1171("builders");
        scoreboard.method_1172("Alex", builders);
        server.runCommand("class reset", player);
        assertSame(builders, scoreboard.method_1164("Alex"));
    }

    @Test
    void resetTokenResetsAndIsUsedUpOutsideCreative() {
        ClientPlayNetworking.send(new SelectClassPayload(PlayerClass.FARMER));
        class_1799 tokens = new class_1799(ModItems.CLASS_RESET_TOKEN, 2);
        player.hands[0] = tokens;
        // Using one of two tokens resets the class, clears the team, reopens the screen and leaves
        // 1 token.
        player.useItem(class_1268.field_5808);
        assertEquals(PlayerClass.NONE, classOf(player));
        assertNull(scoreboard.method_1164("Alex"));
        assertInstanceOf(ClassSelectionScreen.class, client.screen);
        assertEquals(1, tokens.method_7947());

        player.abilities.field_7477 = true;
        // With field_7477 set, a further use leaves the count at 1.
        player.useItem(class_1268.field_5808);
        assertEquals(1, tokens.method_7947());
    }

    @Test
    void guideBookOpensTheClassPagesInOrder() {
        player.hands[0] = new class_1799(ModItems.WARRIOR_BOOK);
        player.useItem(class_1268.field_5808);
        class_3872 book = assertInstanceOf(class_3872.class, client.screen);
        assertEquals(List.of(text("book.sollaza.warrior.page1"), text("book.sollaza.warrior.page2"), text("book.sollaza.warrior.page3")),
                book.contents.pages().stream().map(class_2561::getString).toList());
        // The first line of page one is the heading The Warrior.
        assertEquals("The Warrior", book.contents.pages().get(0).getString().lines().findFirst().orElseThrow());
    }

    /**
     * Fails when the translation equals the key, so every text compared in these tests must come
     * from a real English entry.
     */
    private static String text(String key) {
        String english = class_2561.method_43471(key).getString();
        assertNotEquals(key, english);
        return english;
    }
}
