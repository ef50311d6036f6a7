/*
 * Filters the effect collection returned by class_1309.method_6026, but only when the entity is a
 * class_746; every other entity gets the original collection.
 */
package com.sollaza.client.mixin;

import java.util.Collection;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public class LivingEntityClientMixin {    

    @Inject(method = "method_6026", at = @At("RETURN"), cancellable = true)
    private void sollaza$hideInvisibleEffects(CallbackInfoReturnable<Collection<class_1293>> cir) {
        if ((Object)this instanceof class_746) {
            Collection<class_1293> original = cir.getReturnValue();
            if (original != null) {
                // Keeps only the effects whose method_5592 is true, in a new list. Together with
                // MobEffectInstanceMixin, this drops every effect whose method_5581 is false. A
                // null result passes through unchanged.
                cir.setReturnValue(original.stream()
                    .filter(instance -> instance.method_5592())
                    .collect(Collectors.toList()));
            }
        }
    }
}
