package com.valvidor.lib.views.status;

import android.animation.ValueAnimator;

/**
 * Front sweep: the filled arc grows clockwise from the top until it closes the ring.
 */
class FrontSweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DotView dot;

    FrontSweepUpdateListener(DotView dot) {
        this.dot = dot;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value runs from 90 to 270, so the sweep runs from 0 to 360 degrees.
        dot.frontStart = 270;
        // For example, 135 gives (135 - 90) * 2 = 90 degrees, a quarter ring.
        dot.frontSweep = ((Integer) animation.getAnimatedValue() - 90) * 2;
        dot.invalidate();
    }
}
