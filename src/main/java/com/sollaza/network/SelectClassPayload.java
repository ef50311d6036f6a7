/*
 * A client-to-server message naming the class a player picked, which ModNetwork applies only while
 * the player has no class yet.
 */
package com.sollaza.network;

import com.sollaza.SollazaCoOp;
import com.sollaza.player.PlayerClass;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SelectClassPayload(PlayerClass playerClass) implements class_8710 {
        public static final class_8710.class_9154<SelectClassPayload> ID = new class_8710.class_9154<>(
                        SollazaCoOp.id("select_class"));
        public static final class_9139<class_2540, SelectClassPayload> CODEC = class_9139.method_56434(
                        class_9139.method_56437((buf, val) -> buf.method_10817(val),
                                        buf -> buf.method_10818(PlayerClass.class)),
                        SelectClassPayload::playerClass,
                        SelectClassPayload::new);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
                return ID;
        }
}
