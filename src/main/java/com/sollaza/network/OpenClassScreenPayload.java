/*
 * An empty server-to-client message asking the client to open the class selection screen; it
 * carries no data, so its codec is built from one fixed instance.
 */
package com.sollaza.network;

import com.sollaza.SollazaCoOp;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record OpenClassScreenPayload() implements class_8710 {
        public static final class_8710.class_9154<OpenClassScreenPayload> ID = new class_8710.class_9154<>(
                        SollazaCoOp.id("open_class_screen"));
        public static final class_9139<class_2540, OpenClassScreenPayload> CODEC = class_9139.method_56431(
                        new OpenClassScreenPayload());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
                return ID;
        }
}
