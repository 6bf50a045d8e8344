/*
 * Stretches input 0–0.75 across the full cycle and holds any later input at 1; for example, 0.375
 * maps to 0.5.
 */
package com.pelvavik.plugin;

import android.view.animation.CycleInterpolator;

public class CappedCycleInterpolator extends CycleInterpolator {

    public CappedCycleInterpolator(float f) {
        super(f);
    }

    @Override
    public float getInterpolation(float fx) {
        float f = fx <= 0.75 ? 4.0F * fx / 3.0F : 1.0F;
        return super.getInterpolation(f);
    }

}
