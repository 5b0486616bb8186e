package com.valvidor.lib.views;

import android.view.animation.Interpolator;

/**
 * Interpolator class for implementing ease out quintic interpolator.
 */
public class EaseOutQuintInterpolator implements Interpolator {
    public EaseOutQuintInterpolator() {

    }

    @Override
    public float getInterpolation(float normalizedTime) {
        // (t - 1)^5 + 1 starts fast and eases out; 0 maps to 0, 1 to 1, 0.5 to about 0.97.
        return (float) (Math.pow(normalizedTime - 1, 5) + 1);
    }
}
