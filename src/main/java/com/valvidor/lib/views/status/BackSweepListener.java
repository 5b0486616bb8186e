package com.valvidor.lib.views.status;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.valvidor.lib.views.animation.SimpleAnimatorListener;

/**
 * Fills the ring while the back sweep eats it; at its end the front sweep starts again from an
 * empty arc.
 */
class BackSweepListener extends SimpleAnimatorListener {
    final DotView dot;
    final ValueAnimator frontSweep;

    BackSweepListener(DotView dot, ValueAnimator frontSweep) {
        this.dot = dot;
        this.frontSweep = frontSweep;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Off while the back sweep draws over the filled circle.
        dot.ringBeneath = false;
    }

    @Override
    public void onAnimationFinished() {
        // The front arc goes back to zero, so the next front sweep starts from an empty ring and
        // not a full one.
        dot.frontSweep = 0;
        dot.ringBeneath = true;
    }
}
