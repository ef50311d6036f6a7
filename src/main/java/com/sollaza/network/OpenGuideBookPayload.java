/*
 * A server-to-client message carrying a guide book's page translation keys, sent by
 * ClassGuideBookItem on use. Its codec encodes the pages list and rebuilds the record through its
 * constructor, so page order survives the trip.
 */
package com.sollaza.network;

import com.sollaza.SollazaCoOp;

import java.util.List;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OpenGuideBookPayload(List<String> pages) implements class_8710 {
    public static final class_8710.class_9154<OpenGuideBookPayload> ID = new class_8710.class_9154<>(SollazaCoOp.id("open_guide_book"));
    public static final class_9139<class_9129, OpenGuideBookPayload> CODEC = class_9139.method_56434(
            class_9135.field_48554.method_56433(class_9135.method_56363()),
            OpenGuideBookPayload::pages,
            OpenGuideBookPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
