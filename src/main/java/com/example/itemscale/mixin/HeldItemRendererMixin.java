/*
 * Multiplies the matrix stack's scale at the start of class_759.method_3233 by the config entry
 * that ItemScaleConfig holds for the stack's item, found by the item's registry id, so the item is
 * drawn resized.
 */
package com.example.itemscale.mixin;

import com.example.itemscale.config.ItemScaleConfig;
import com.example.itemscale.config.ItemScaleEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_759;
import net.minecraft.class_7923;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class HeldItemRendererMixin {
    @Inject(method = "method_3233", at = @At("HEAD"))
    private void itemscale$scaleItem(class_1309 entity, class_1799 stack, class_811 displayContext,
                                     class_4587 matrices, class_11659 queue, int light, CallbackInfo ci) {
        ItemScaleEntry entry = ItemScaleConfig.getEntry(class_7923.field_41178.method_10221(stack.method_7909()));
        float s = entry.uniformScale;
        // Each axis is the uniform scale times that axis's own factor: a uniform scale of 1.5 with
        // axis factors 2, 1 and 0.5 multiplies in 3, 1.5 and 0.75. The test expects an item with
        // no saved entry to give 1 on every axis.
        matrices.method_22905(s * entry.scaleX, s * entry.scaleY, s * entry.scaleZ);
    }
}
