/*
 * Drives the mod's class rules through a fresh server and one joined player per test. Each check
 * sets the player's class attachment and then performs one action: a block use, an item use, a
 * block break, damage, a tick or a step of eating. It then checks both the returned result and the
 * action-bar messages. Denials return class_1269.field_5814 with a translated message key, while
 * uses that pass return class_1269.field_5811. Passive class effects are re-applied on each server
 * tick, and they are expected to last 60 ticks with both flags false.
 */
package com.sollaza.events;

import static org.junit.jupiter.api.Assertions.*;

import com.sollaza.player.ModAttachments;
import com.sollaza.player.PlayerClass;

import java.util.List;

import net.fabricmc.loader.Start;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1753;
import net.minecraft.class_1786;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModEventsTest {
    /**
     * Every block use and break in these tests targets this one position, so each setBlockState
     * overwrites the block placed before it.
     */
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private MinecraftServer server;
    private class_3222 player;

    @BeforeEach
    void join() throws Exception {
        // A new server and player for each test keeps class, effects, sounds and world blocks from
        // leaking between tests.
        server = Start.startServer();
        player = server.join("Alex", class_310.method_1551());
    }

    /**
     * Clearing the action bar together with the class switch means that the messages checked next
     * come only from the action that follows. The same player is returned so the call can be
     * chained.
     */
    private class_3222 as(PlayerClass playerClass) {
        player.setAttached(ModAttachments.PLAYER_CLASS, playerClass);
        player.actionBar.clear();
        return player;
    }

    /**
     * The user is a class_1657, so the same helper serves both the server player and the client
     * player. hands[0] gets a new stack each time, so earlier uses cannot change what is held.
     */
    private static class_1269 use(class_1657 user, class_1792 item, class_2248 block) {
        user.hands[0] = new class_1799(item);
        user.world.setBlockState(POS, block.method_9564());
        return user.useBlock(class_1268.field_5808, POS);
    }

    /**
     * Passes only if the result is field_5814, the newest action-bar line equals the translated
     * messageKey, and the first line does not start with message. The last check fails when a key
     * has no translation and is shown raw.
     */
    private void assertDenied(Object result, String messageKey) {
        assertEquals(class_1269.field_5814, result);
        assertEquals(class_2561.method_43471(messageKey).getString(), player.actionBar.get(player.actionBar.size() - 1).getString());
        assertFalse(player.actionBar.get(0).getString().startsWith("message."));
    }

    /** Each class effect lasts 60 ticks and shows neither particles nor icon. */
    private void assertEffects(class_1309 entity, Object... typesAndAmplifiers) {
        // Requires exactly as many effects as type and amplifier pairs, so any extra effect fails.
        // Called with no pairs, it asserts that the player has no effects.
        assertEquals(typesAndAmplifiers.length / 2, entity.effects.size());
        for (int i = 0; i < typesAndAmplifiers.length; i += 2) {
            class_1293 effect = entity.effects.get(typesAndAmplifiers[i]);
            // Amplifiers must be passed as int literals: they box to Integer, and only an Integer
            // equals the boxed value of method_5578 in this list comparison.
            assertEquals(List.of(60, typesAndAmplifiers[i + 1], false, false),
                    List.of(effect.method_5584(), effect.method_5578(), effect.method_5581(), effect.method_5592()));
        }
    }

    @Test
    void blacksmithBlocksAndFireOnlyForTheBlacksmith() {
        // Each of the four blocks is denied to a miner holding class_1802.field_8162. Each denial
        // must also leave class_3417.field_14785 at POS as the world's newest sound.
        for (class_2248 block : List.of(class_2246.field_9980, class_2246.field_10535, class_2246.field_10105, class_2246.field_10414)) {
            assertDenied(use(as(PlayerClass.MINER), class_1802.field_8162, block), "message.sollaza.blacksmith_block");
            assertEquals(new class_1937.Sound(POS, class_3417.field_14785), player.world.sounds.get(player.world.sounds.size() - 1));
        }
        // The blacksmith is not denied on one of the same blocks.
        assertEquals(class_1269.field_5811, use(as(PlayerClass.BLACKSMITH), class_1802.field_8162, class_2246.field_10535));
        class_1657 clientPlayer = class_310.method_1551().player;
        // The client player has no class attached in this test, yet it gets field_5811 on the same
        // kind of block rather than a denial.
        assertEquals(class_1269.field_5811, use(clientPlayer, class_1802.field_8162, class_2246.field_9980));

        // A new class_1786 instance, not one of the class_1802 constants, is enough to trigger
        // blacksmith_fire. The rule must therefore recognise the item without relying on a
        // registered constant.
        class_1792 flintAndSteel = new class_1786(new class_1792.class_1793());
        assertDenied(use(as(PlayerClass.FARMER), flintAndSteel, class_2246.field_10362), "message.sollaza.blacksmith_fire");
        assertEquals(class_1269.field_5811, use(as(PlayerClass.BLACKSMITH), flintAndSteel, class_2246.field_10362));
    }

    @Test
    void brewingPortalAndPlantingRules() {
        assertDenied(use(as(PlayerClass.WARRIOR), class_1802.field_8162, class_2246.field_10333), "message.sollaza.farmer_brewing");
        assertEquals(class_1269.field_5811, use(as(PlayerClass.FARMER), class_1802.field_8162, class_2246.field_10333));
        assertDenied(use(as(PlayerClass.FARMER), class_1802.field_8449, class_2246.field_10398), "message.sollaza.miner_end_portal");
        assertEquals(class_1269.field_5811, use(as(PlayerClass.MINER), class_1802.field_8449, class_2246.field_10398));
        // A farmer holding field_8162 on field_10398 is not denied. The miner_end_portal denial
        // therefore depends on the held field_8449 and not on the block alone.
        assertEquals(class_1269.field_5811, use(as(PlayerClass.FARMER), class_1802.field_8162, class_2246.field_10398));

        // A miner is denied with farmer_planting for field_8609 on field_10124 and for each of the
        // eight listed items on field_10362.
        assertDenied(use(as(PlayerClass.MINER), class_1802.field_8609, class_2246.field_10124), "message.sollaza.farmer_planting");
        for (class_1792 seed : List.of(class_1802.field_8317, class_1802.field_8309, class_1802.field_46250, class_1802.field_46249,
                class_1802.field_42711, class_1802.field_43195, class_1802.field_8179, class_1802.field_8567)) {
            assertDenied(use(as(PlayerClass.MINER), seed, class_2246.field_10362), "message.sollaza.farmer_planting");
        }
        // The same field_8317 is allowed on field_10114, while field_8790 on that block is denied.
        // Planting is therefore judged by the pair of item and target block.
        assertEquals(class_1269.field_5811, use(as(PlayerClass.MINER), class_1802.field_8317, class_2246.field_10114));
        assertEquals(class_1269.field_5811, use(as(PlayerClass.FARMER), class_1802.field_8317, class_2246.field_10362));
        assertDenied(use(as(PlayerClass.MINER), class_1802.field_8790, class_2246.field_10114), "message.sollaza.farmer_planting");
        // field_8116 is denied to a warrior on each of the four listed blocks, so this rule is not
        // limited to miners.
        for (class_2248 jungle : List.of(class_2246.field_10306, class_2246.field_10303, class_2246.field_10254, class_2246.field_10084)) {
            assertDenied(use(as(PlayerClass.WARRIOR), class_1802.field_8116, jungle), "message.sollaza.farmer_planting");
        }
    }

    @Test
    void onlyMinersBreakOres() {
        class_2248 ore = new class_2248();
        // The new block counts for the miner rule only because it is added to
        // class_3481.field_29195, so the rule goes by membership in that tag.
        class_3481.field_29195.entries.add(ore);
        player.world.setBlockState(POS, ore.method_9564());
        // The blacksmith's break returns false, posts miner_block as its first action-bar line,
        // and leaves the block at POS.
        assertFalse(as(PlayerClass.BLACKSMITH).breakBlock(POS));
        assertEquals(class_2561.method_43471("message.sollaza.miner_block").getString(), player.actionBar.get(0).getString());
        assertEquals(ore, player.world.method_8320(POS).method_26204());
        assertTrue(as(PlayerClass.MINER).breakBlock(POS));
        player.world.setBlockState(POS, class_2246.field_10333.method_9564());
        // field_10333 is not in that tag, so even a warrior may break it.
        assertTrue(as(PlayerClass.WARRIOR).breakBlock(POS));
    }

    @Test
    void fallDamageAndMinerHitsOnMonsters() {
        // A farmer is spared fall damage, while a generic source still hurts the same player. The
        // rule therefore picks out the source by its "fall" name.
        assertFalse(as(PlayerClass.FARMER).damage(new class_1282("fall", null), 4));
        assertTrue(player.damage(new class_1282("generic", null), 4));

        // This local class_1309 subclass also implements class_1569, which is what makes the
        // miner's hit rule apply to it. The cow below is a plain class_1309 without it.
        class Zombie extends class_1309 implements class_1569 {
            Zombie() {
                super(player.world, "Zombie");
            }
        }
        Zombie zombie = new Zombie();
        zombie.x = 3;
        zombie.z = -4;
        // The miner's hit is cancelled and health stays at 20. The target is pushed by 0.4 along
        // the horizontal direction (3, -4)/5, so velocityX is 0.4*3/5 = 0.24 and velocityZ is
        // -0.32.
        assertFalse(zombie.damage(new class_1282("player", as(PlayerClass.MINER)), 5));
        assertEquals(20, zombie.health);
        assertEquals(0.4 * 3 / 5, zombie.velocityX, 1e-6);
        assertEquals(-0.4 * 4 / 5, zombie.velocityZ, 1e-6);
        class_1309 cow = new class_1309(player.world, "Cow");
        // The player is still a miner here, yet the hit on a non-class_1569 entity goes through
        // and takes 5 of the 20 health.
        assertTrue(cow.damage(new class_1282("player", player), 5));
        assertEquals(15, cow.health);
    }

    @Test
    void passiveEffectsEachTick() {
        // At y 39 a blacksmith gets three effects, but after the effects are cleared, y 40 adds
        // none. At y 0 in a world keyed the_nether it also gets none, so both the height and the
        // world matter.
        player.y = 39;
        as(PlayerClass.BLACKSMITH);
        server.tick();
        assertEffects(player, class_1294.field_5919, 0, class_1294.field_38092, 0, class_1294.field_5909, 0);
        player.effects.clear();
        player.y = 40;
        server.tick();
        player.y = 0;
        player.world = new class_1937(server, false, new class_5321<>(class_2960.method_60656("the_nether")));
        server.tick();
        assertEffects(player);

        // The player is still in the_nether at y 0, and the miner's single effect appears there
        // anyway.
        as(PlayerClass.MINER);
        server.tick();
        assertEffects(player, class_1294.field_5917, 0);

        player.effects.clear();
        as(PlayerClass.FARMER);
        // Farmer effects follow the worn armor. A class_1740.field_7897 piece in slot 0 gives
        // field_5904. Adding a piece of a new class_1741 material in slot 1 then also adds
        // field_5909 at amplifier 3.
        player.armor.set(0, new class_1799(new class_1738(class_1740.field_7897, new class_1792.class_1793())));
        server.tick();
        assertEffects(player, class_1294.field_5904, 0);
        player.armor.set(1, new class_1799(new class_1738(new class_6880<>(new class_1741()), new class_1792.class_1793())));
        server.tick();
        assertEffects(player, class_1294.field_5904, 0, class_1294.field_5909, 3);

        player.effects.clear();
        as(PlayerClass.WARRIOR);
        server.tick();
        // A warrior gets two effects, one of them at amplifier 1.
        assertEffects(player, class_1294.field_5914, 1, class_1294.field_5910, 0);
    }

    @Test
    void dietRulesOnTheLastTickOfEating() {
        // Both items are built the same way with a food component. Only adding beef to
        // class_3489.field_49932 tells them apart, so the diet rules go by that tag.
        class_1792 beef = new class_1792(new class_1792.class_1793().component(class_9334.field_50075, "food"));
        class_1792 bread = new class_1792(new class_1792.class_1793().component(class_9334.field_50075, "food"));
        class_3489.field_49932.entries.add(beef);

        assertEating(PlayerClass.WARRIOR, bread, false);
        // Refusing the warrior's bread applies field_5903 for 600 ticks at amplifier 2 and
        // field_5916 for 200 ticks. assertEating cleared the effects before this check.
        assertEquals(List.of(600, 2, 200), List.of(player.effects.get(class_1294.field_5903).method_5584(),
                player.effects.get(class_1294.field_5903).method_5578(), player.effects.get(class_1294.field_5916).method_5584()));
        // The result passed in is field_5814 itself, so here only the action-bar checks of
        // assertDenied test anything.
        assertDenied(class_1269.field_5814, "message.sollaza.warrior_diet");
        assertEating(PlayerClass.MINER, beef, false);
        assertEquals(100, player.effects.get(class_1294.field_5899).method_5584());
        assertDenied(class_1269.field_5814, "message.sollaza.miner_diet");
        // With field_7477 set, the miner is still refused beef, but the stack stays at 2, as
        // assertEating requires.
        player.abilities.field_7477 = true;
        assertEating(PlayerClass.MINER, beef, false);
        player.abilities.field_7477 = false;
        assertEating(PlayerClass.WARRIOR, beef, true);
        assertEating(PlayerClass.MINER, bread, true);
    }

    /**
     * The tick with useTimeLeft 2 must leave the active stack alone; the rule acts only on the
     * tick with useTimeLeft 1. A refusal ends the use, so activeItem is no longer the stack, and
     * it takes one item (2 to 1) unless field_7477 is set. An allowed meal leaves both the count
     * and the active item as they were.
     */
    private void assertEating(PlayerClass playerClass, class_1792 food, boolean eats) {
        class_1799 stack = new class_1799(food, 2);
        player.effects.clear();
        as(playerClass).activeItem = stack;
        player.useTimeLeft = 2;
        server.tick();
        assertEquals(stack, player.activeItem);
        player.useTimeLeft = 1;
        server.tick();
        assertEquals(eats || player.abilities.field_7477 ? 2 : 1, stack.method_7947());
        assertEquals(eats, player.activeItem == stack);
    }

    @Test
    void bowsOnlyForFarmersAndPlayersWithoutClass() {
        player.hands[1] = new class_1799(new class_1753(new class_1792.class_1793()));
        // The bow is held in hands[1] and used with field_5810, and a warrior is denied with
        // farmer_bow.
        assertDenied(as(PlayerClass.WARRIOR).useItem(class_1268.field_5810).result(), "message.sollaza.farmer_bow");
        assertEquals(class_1269.field_5811, as(PlayerClass.FARMER).useItem(class_1268.field_5810).result());
        assertEquals(class_1269.field_5811, as(PlayerClass.NONE).useItem(class_1268.field_5810).result());

        class_1657 clientPlayer = class_310.method_1551().player;
        clientPlayer.setAttached(ModAttachments.PLAYER_CLASS, PlayerClass.MINER);
        clientPlayer.hands[0] = player.hands[1];
        // The client player, set to MINER, also gets field_5814 for the bow. Its action bar stays
        // empty, so the message appears only for the server player.
        assertEquals(class_1269.field_5814, clientPlayer.useItem(class_1268.field_5808).result());
        assertTrue(clientPlayer.actionBar.isEmpty());
    }
}
