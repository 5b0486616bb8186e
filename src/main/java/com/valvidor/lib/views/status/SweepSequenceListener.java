package com.valvidor.lib.views.status;

import android.animation.AnimatorSet;

import com.valvidor.lib.views.animation.SimpleAnimatorListener;

/**
 * Repeats the front and back sweeps until the dot is finished, then pulses it.
 */
class SweepSequenceListener extends SimpleAnimatorListener {
    final DotView dot;
    final AnimatorSet sweepSequence;

    SweepSequenceListener(DotView dot, AnimatorSet sweepSequence) {
        this.dot = dot;
        this.sweepSequence = sweepSequence;
    }

    @Override
    public void onAnimationFinished() {
        if (dot.finished) {
            dot.pulse();
        } else {
            // Restarts the same set, repeating both sweeps until finished is set.
            sweepSequence.start();
        }
    }
}
