/*
 * Declares the per-player class attachment, saved by each class's method_15434 name, kept through
 * death and defaulting to NONE.
 */
package com.sollaza.player;

import com.sollaza.SollazaCoOp;
import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class ModAttachments {
    public static final AttachmentType<PlayerClass> PLAYER_CLASS = AttachmentRegistry.<PlayerClass>builder()
            .persistent(Codec.STRING.xmap(name -> {
                // A stored name that matches no constant, such as "mage", loads as NONE instead of
                // failing.
                for (PlayerClass c : PlayerClass.values()) {
                    if (c.method_15434().equals(name))
                        return c;
                }
                return PlayerClass.NONE;
            }, PlayerClass::method_15434))
            .initializer(() -> PlayerClass.NONE)
            .copyOnDeath()
            .buildAndRegister(SollazaCoOp.id("player_class"));

    /**
     * Empty; calling it loads this class so the static registration above runs.
     */
    public static void initialize() {
    }
}
