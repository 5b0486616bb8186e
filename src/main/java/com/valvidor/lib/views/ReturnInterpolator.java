package com.valvidor.lib.views;

import android.view.animation.Interpolator;

/**
 * Springs back fast and slows down towards the rest position.
 */
class ReturnInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float remaining = 1f - input;
        // This is 1 − (1 − t)³. At t = 0.5 it is already 0.875.
        return 1f - remaining * remaining * remaining;
    }
}
