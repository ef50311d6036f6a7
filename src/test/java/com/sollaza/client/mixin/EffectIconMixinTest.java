/*
 * Checks that method_6026 on the client player leaves out effects whose method_5592 is false,
 * while another class_1309 still lists every effect. The warrior class effects are copied from the
 * server player after one tick, and they give an empty list. Of the two effects added by hand,
 * only the one built with a fifth argument of true is listed.
 */
package com.sollaza.client.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.sollaza.player.ModAttachments;
import com.sollaza.player.PlayerClass;

import java.util.List;

import net.fabricmc.loader.Start;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class EffectIconMixinTest {
    @Test
    void clientPlayerListsOnlyEffectsWithIcons() throws Exception {
        MinecraftServer server = Start.startServer();
        class_3222 player = server.join("Alex", class_310.method_1551());
        player.setAttached(ModAttachments.PLAYER_CLASS, PlayerClass.WARRIOR);
        server.tick();
        class_746 self = class_310.method_1551().player;
        self.effects.putAll(player.effects);
        assertEquals(List.of(), List.copyOf(self.method_6026()));

        class_1293 iconWithoutParticles = new class_1293(class_1294.field_5904, 60, 0, false, false, true);
        assertFalse(iconWithoutParticles.method_5592());
        class_1293 shown = new class_1293(class_1294.field_5917, 60, 0, false, true, true);
        self.method_6092(iconWithoutParticles);
        self.method_6092(shown);
        assertEquals(List.of(shown), List.copyOf(self.method_6026()));

        class_1309 other = new class_1309(self.world, "Zombie");
        other.effects.putAll(self.effects);
        // 4 is the two warrior effects copied earlier plus the two added by hand, so nothing is
        // filtered for an entity other than the client player.
        assertEquals(4, other.method_6026().size());
    }
}
