/*
 * Hooks the head of MinecraftServer's method_3735 with an empty handler, so the injection is
 * applied but changes no behaviour.
 */
package com.sollaza.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ExampleMixin {
    // Empty placeholder.
    @Inject(at = @At("HEAD"), method = "method_3735")
    private void init(CallbackInfo info) {
    }
}
