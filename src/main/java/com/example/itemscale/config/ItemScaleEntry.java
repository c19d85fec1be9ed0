/*
 * Mutable per-item scale made of three axis factors and one uniform factor, where 1.0 in all four
 * means unchanged. The no-argument constructor and isDefault share that all-1.0 rule, and copy
 * lets editors work on a separate instance.
 */
package com.example.itemscale.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ItemScaleEntry {
    public float scaleX;
    public float scaleY;
    public float scaleZ;
    public float uniformScale;

    public ItemScaleEntry() {
        this(1.0f, 1.0f, 1.0f, 1.0f);
    }

    public ItemScaleEntry(float scaleX, float scaleY, float scaleZ, float uniformScale) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.scaleZ = scaleZ;
        this.uniformScale = uniformScale;
    }

    public boolean isDefault() {
        // Exact float comparison works here because slider values are rounded to 0.05 steps, and
        // 20/20 yields exactly 1.0.
        return scaleX == 1.0f && scaleY == 1.0f && scaleZ == 1.0f && uniformScale == 1.0f;
    }

    public ItemScaleEntry copy() {
        return new ItemScaleEntry(scaleX, scaleY, scaleZ, uniformScale);
    }
}
