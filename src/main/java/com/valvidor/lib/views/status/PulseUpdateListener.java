package com.valvidor.lib.views.status;

import android.animation.ValueAnimator;

/**
 * Scales the dot with the pulse.
 */
class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DotView dot;

    PulseUpdateListener(DotView dot) {
        this.dot = dot;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The pulse must animate floats; an integer animator would fail this cast.
        float scale = (Float) animation.getAnimatedValue();
        // Both axes take the same scale, so the dot keeps its shape.
        dot.setScaleX(scale);
        dot.setScaleY(scale);
    }
}
