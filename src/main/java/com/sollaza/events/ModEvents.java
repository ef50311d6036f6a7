/*
 * Enforces class rules by hooking Fabric events: block use, block breaking, item use, damage and
 * eating are refused or altered according to the player's PlayerClass, and two end-of-tick loops
 * re-apply class effects to every online player. Every handler reads the same PLAYER_CLASS
 * attachment through getAttachedOrCreate, so a player with no stored class gets the attachment's
 * default rather than null. register() must run only once, because each call adds another copy of
 * every listener. Two UseBlockCallback listeners exist, and the Blacksmith one is registered first
 * because of the call order in register().
 */
package com.sollaza.events;

import com.sollaza.player.ModAttachments;
import com.sollaza.player.PlayerClass;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1569;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1778;
import net.minecraft.class_1786;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_8103;
import net.minecraft.class_9334;

/**
 * Înregistrează și implementează toată logica profesiilor (Eventuri de Server - Firele de execuție pe partea Serverului).
 */
public class ModEvents {

    public static void register() {
        registerBlacksmithEvents();
        registerMinerEvents();
        registerWarriorEvents();
        registerEndgameEvents();
    }

    private static void registerBlacksmithEvents() {
        // Blacksmith: only the Blacksmith may use these blocks
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // When world.field_9236 is set, the listener returns the same result it gives when
            // nothing matches, so the class check, message and sound run only when that flag is
            // clear.
            if (world.field_9236) return class_1269.field_5811;
            
            class_2338 pos = hitResult.method_17777();
            class_2680 state = world.method_8320(pos);
            class_2248 block = state.method_26204();
            
            if (block == class_2246.field_9980 || block == class_2246.field_10535 || 
                block == class_2246.field_10105 || block == class_2246.field_10414) {
                // The attachment is read only after one of the four blocks matched, so clicks on
                // any other block skip it.
                PlayerClass pClass = player.getAttachedOrCreate(ModAttachments.PLAYER_CLASS);
                if (pClass != PlayerClass.BLACKSMITH) {
                    player.method_7353(class_2561.method_43471("message.sollaza.blacksmith_block").method_27692(class_124.field_1061), true);
                    world.method_8396(null, pos, class_3417.field_14785, class_3419.field_15245, 1.0f, 1.0f);
                    // Every class other than BLACKSMITH is refused, NONE included, and the sound
                    // plays at the clicked block's position.
                    return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        });

        // Runs after every server tick for all online players; each effect lasts 60 ticks and is
        // re-added on every tick, so it stays active while the player is below y 40 in the
        // Overworld and wears off within 60 ticks (3 s) of leaving.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                PlayerClass pClass = player.getAttachedOrCreate(ModAttachments.PLAYER_CLASS);
                if (pClass == PlayerClass.BLACKSMITH) {
                    // Blacksmith underground (effects when y < 40 and in Overworld)
                    if (player.method_37908().method_27983() == class_1937.field_25179 && player.method_23318() < 40) {
                        player.method_6092(new class_1293(class_1294.field_5919, 60, 0, false, false, false));
                        player.method_6092(new class_1293(class_1294.field_38092, 60, 0, false, false, false));
                        player.method_6092(new class_1293(class_1294.field_5909, 60, 0, false, false, false));
                    }
                }
            }
        });
    }

    private static void registerMinerEvents() {
        // Miner: only the Miner may break blocks in these tags
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // With the flag set the break is always allowed here, so the class rule is decided
            // only when the flag is clear.
            if (world.field_9236) return true;
            
            // A block in any one of these eight tags needs a Miner; blocks outside all of them
            // break normally for every class.
            if (state.method_26164(class_3481.field_29193) || state.method_26164(class_3481.field_28988) ||
                state.method_26164(class_3481.field_23062) || state.method_26164(class_3481.field_28991) ||
                state.method_26164(class_3481.field_28989) || state.method_26164(class_3481.field_28990) ||
                state.method_26164(class_3481.field_29194) || state.method_26164(class_3481.field_29195)) {
                PlayerClass pClass = player.getAttachedOrCreate(ModAttachments.PLAYER_CLASS);
                // Unlike the bow rule, NONE is refused here too, so a player who has not picked a
                // class cannot break these blocks.
                if (pClass != PlayerClass.MINER) {
                    player.method_7353(class_2561.method_43471("message.sollaza.miner_block").method_27692(class_124.field_1061), true);
                    return false; // returning false prevents block breaking.
                }
            }
            return true;
        });

        // Farmer is immune to fall damage; a Miner hitting a monster knocks it back instead of damaging it
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Returning false from ALLOW_DAMAGE cancels the whole hit; the Farmer rule applies
            // only to player victims and only to sources with tag field_42250, and any other
            // damage goes on to the attacker check.
            if (entity instanceof class_3222 player) {
                PlayerClass pClass = player.getAttachedOrCreate(ModAttachments.PLAYER_CLASS);
                if (pClass == PlayerClass.FARMER && source.method_48789(class_8103.field_42250)) {
                    return false;
                }
            }

            if (source.method_5529() instanceof class_3222 attackingPlayer) {
                PlayerClass pClass = attackingPlayer.getAttachedOrCreate(ModAttachments.PLAYER_CLASS);
                if (pClass == PlayerClass.MINER) {
                    // Targets that are not class_1569 instances skip this branch and take the hit
                    // as usual.
                    if (entity instanceof class_1569) {
                        // The vector runs from the target to the attacker: an attacker at x 10, z
                        // 5 and a target at x 12, z 5 give xRatio -2 and zRatio 0, so the 0.4
                        // knockback acts along the x axis only, while the false return cancels the
                        // damage.
                        double xRatio = attackingPlayer.method_23317() - entity.method_23317();
                        double zRatio = attackingPlayer.method_23321() - entity.method_23321();
                        entity.method_6005(0.4F, xRatio, zRatio);
                        return false;
                    }
                }
            }
            return true;
        });

        // Passive class effects and diet restrictions
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // This second tick listener runs after the Blacksmith one because it is registered
            // later; every class reaches the diet check at its end, but only Warrior and Miner are
            // acted on there.
            for (class_3222 player : server.method_3760().method_14571()) {
                PlayerClass pClass = player.getAttachedOrCreate(ModAttachments.PLAYER_CLASS);
                if (pClass == PlayerClass.MINER) {
                    // Miner-ul trebuie să primească Haste aproape mereu!
                    player.method_6092(new class_1293(class_1294.field_5917, 60, 0, false, false, false));
                } else if (pClass == PlayerClass.FARMER) {
                    player.method_6092(new class_1293(class_1294.field_5904, 60, 0, false, false, false));
                    // Any armor piece that is not leather counts as heavy armor
                    boolean hasHeavyArmor = false;
                    // Scans the armor slots and stops at the first non-empty class_1738 item whose
                    // material is not field_7897; items in these slots that are not class_1738 are
                    // ignored.
                    for (class_1799 armorPiece : player.method_5661()) {
                        if (!armorPiece.method_7960()) {
                            if (armorPiece.method_7909() instanceof class_1738 armorItem) {
                                if (armorItem.method_7686() != class_1740.field_7897) { // Tier differs from Leather
                                    hasHeavyArmor = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (hasHeavyArmor) {
                        // Amplifier 3 is applied while any heavy piece is worn and lapses within
                        // 60 ticks of taking it off.
                        player.method_6092(new class_1293(class_1294.field_5909, 60, 3, false, false, false));
                    }
                } else if (pClass == PlayerClass.WARRIOR) {
                    // The Warrior gets amplifier 1 of the first effect and 0 of the second, both
                    // refreshed every tick like the others.
                    player.method_6092(new class_1293(class_1294.field_5914, 60, 1, false, false, false));
                    player.method_6092(new class_1293(class_1294.field_5910, 60, 0, false, false, false));
                }
                
                // Warrior vs Miner Diet (Right-Click Eat)
                class_1799 itemInUse = player.method_6030();
                // The diet check fires only on ticks where the item in use has the field_50075
                // component and method_6014() is exactly 1.
                if (!itemInUse.method_7960() && itemInUse.method_57826(class_9334.field_50075) && player.method_6014() == 1) {
                    // Warrior eats only meat, Miner eats no meat
                    boolean isMeat = itemInUse.method_31573(class_3489.field_49932);
                    if (pClass == PlayerClass.WARRIOR && !isMeat) {
                        // The eating is stopped, and unless field_7477 is set one item is still
                        // taken from the stack, so the food is used up with no benefit.
                        player.method_6021(); // Stop eating
                        if (!player.method_31549().field_7477) itemInUse.method_7934(1); // Remove item
                        player.method_7353(class_2561.method_43471("message.sollaza.warrior_diet").method_27692(class_124.field_1061), true);
                        // Both penalties share a 600-tick effect at amplifier 2 and differ in the
                        // second effect: 200 ticks for the Warrior, 100 ticks for the Miner.
                        player.method_6092(new class_1293(class_1294.field_5903, 600, 2, false, false, false)); // 30s
                        player.method_6092(new class_1293(class_1294.field_5916, 200, 0, false, false, false)); // 10s
                    } else if (pClass == PlayerClass.MINER && isMeat) {
                        player.method_6021();
                        if (!player.method_31549().field_7477) itemInUse.method_7934(1); // remove item
                        player.method_7353(class_2561.method_43471("message.sollaza.miner_diet").method_27692(class_124.field_1061), true);
                        player.method_6092(new class_1293(class_1294.field_5903, 600, 2, false, false, false)); // 30s
                        player.method_6092(new class_1293(class_1294.field_5899, 100, 0, false, false, false)); // 5s
                    }
                }
            }
        });
    }

    private static void registerWarriorEvents() {
        // Bows and crossbows: Farmer only (players without a class are allowed)
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Only the stack in the hand being used is checked, so an item in the other hand is
            // judged when that hand is used.
            class_1799 stack = player.method_5998(hand);
            if (stack.method_7909() instanceof class_1753 || stack.method_7909() instanceof class_1764) {
                PlayerClass pClass = player.getAttachedOrCreate(ModAttachments.PLAYER_CLASS);
                // Farmers and players with class NONE may use both item kinds; every other class
                // is refused.
                if (pClass != PlayerClass.FARMER && pClass != PlayerClass.NONE) {
                    if (!world.field_9236) {
                        player.method_7353(class_2561.method_43471("message.sollaza.farmer_bow").method_27692(class_124.field_1061), true);
                    }
                    // The refusal is returned whatever field_9236 holds, while the message is sent
                    // only when that flag is clear.
                    return class_1271.method_22431(stack);
                }
            }
            return class_1271.method_22430(stack);
        });
    }

    private static void registerEndgameEvents() {
        // Block use restrictions by class
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) return class_1269.field_5811;
            class_2338 pos = hitResult.method_17777();
            class_2680 state = world.method_8320(pos);
            class_2248 block = state.method_26204();
            class_1799 stack = player.method_5998(hand);
            
            // The class is read once and reused by every rule below; the rules run in order and
            // the first refusal returns, so a player refused for the fire item gets no message
            // about the block.
            PlayerClass pClass = player.getAttachedOrCreate(ModAttachments.PLAYER_CLASS);
            
            // Fire-starting items: Blacksmith only
            if (stack.method_7909() instanceof class_1786 || stack.method_7909() instanceof class_1778) {
                if (pClass != PlayerClass.BLACKSMITH) {
                    player.method_7353(class_2561.method_43471("message.sollaza.blacksmith_fire").method_27692(class_124.field_1061), true);
                    return class_1269.field_5814; // Cancel the use entirely
                }
            }

            // This block is refused to non-Farmers whatever item they hold.
            if (block == class_2246.field_10333) {
                // Farmer only
                if (pClass != PlayerClass.FARMER) {
                    player.method_7353(class_2561.method_43471("message.sollaza.farmer_brewing").method_27692(class_124.field_1061), true);
                    return class_1269.field_5814;
                }
            } else if (block == class_2246.field_10398) {
                // End portal frame: only the Miner may insert this item
                if (stack.method_7909() == class_1802.field_8449 && pClass != PlayerClass.MINER) {
                            player.method_7353(class_2561.method_43471("message.sollaza.miner_end_portal").method_27692(class_124.field_1061), true);
                    return class_1269.field_5814;
                }
            }

            // Farmer planting restriction
            class_1792 item = stack.method_7909();
            // Items of type class_1794 are refused to non-Farmers on any block, unlike the items
            // in the branches below, which are refused only on particular blocks.
            if (item instanceof class_1794) {
                if (pClass != PlayerClass.FARMER) {
                    player.method_7353(class_2561.method_43471("message.sollaza.farmer_planting").method_27692(class_124.field_1061), true);
                    return class_1269.field_5814;
                }
            } else if (item == class_1802.field_8317 || item == class_1802.field_8309 || 
                       item == class_1802.field_46250 || item == class_1802.field_46249 ||
                       item == class_1802.field_42711 || item == class_1802.field_43195 ||
                       item == class_1802.field_8179 || item == class_1802.field_8567) {
                // Crops planted on this block
                if (block == class_2246.field_10362 && pClass != PlayerClass.FARMER) {
                    player.method_7353(class_2561.method_43471("message.sollaza.farmer_planting").method_27692(class_124.field_1061), true);
                    return class_1269.field_5814;
                }
            } else if (item == class_1802.field_8790) {
                // Planted only on this block
                if (block == class_2246.field_10114 && pClass != PlayerClass.FARMER) {
                    player.method_7353(class_2561.method_43471("message.sollaza.farmer_planting").method_27692(class_124.field_1061), true);
                    return class_1269.field_5814;
                }
            } else if (item == class_1802.field_8116) {
                // Planted on any of these blocks
                if ((block == class_2246.field_10306 || block == class_2246.field_10303 || block == class_2246.field_10254 || block == class_2246.field_10084) && pClass != PlayerClass.FARMER) {
                    player.method_7353(class_2561.method_43471("message.sollaza.farmer_planting").method_27692(class_124.field_1061), true);
                    return class_1269.field_5814;
                }
            }

            // Returned when no rule refused the use; this is the same result the early return at
            // the top gives.
            return class_1269.field_5811;
        });
    }
}
