package com.valvidor.lib.views.status;

import android.animation.ValueAnimator;

/**
 * Back sweep: the ring colour eats the filled circle clockwise from the top.
 */
class BackSweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DotView dot;

    BackSweepUpdateListener(DotView dot) {
        this.dot = dot;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // In Canvas arc angles 270 is twelve o'clock.
        dot.backStart = 270;
        // Same mapping as the front sweep: 180 gives (180 - 90) * 2 = 180 degrees.
        dot.backSweep = ((Integer) animation.getAnimatedValue() - 90) * 2;
        dot.invalidate();
    }
}
