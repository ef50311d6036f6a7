/*
 * Overrides class_1293.method_5592 so it returns false, skipping the original method, whenever the
 * same instance's method_5581 is false; otherwise the original result stands.
 */
package com.sollaza.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1293.class)
public class MobEffectInstanceMixin {
    
    @Inject(method = "method_5592", at = @At("HEAD"), cancellable = true)
    private void sollaza$hideIconIfInvisible(CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object lets the mixin treat itself as the class_1293 it is applied to.
        class_1293 instance = (class_1293)(Object)this;
        
        if (!instance.method_5581()) {
            cir.setReturnValue(false);
        }
    }
}
