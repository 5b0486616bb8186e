package com.valvidor.lib.views.status;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.valvidor.lib.views.animation.SimpleAnimatorListener;

/**
 * Draws the ring beneath the growing arc; a dot finished by then stops the sequence with a full
 * ring.
 */
class FrontSweepListener extends SimpleAnimatorListener {
    final DotView dot;
    final AnimatorSet sweepSequence;

    FrontSweepListener(DotView dot, AnimatorSet sweepSequence) {
        this.dot = dot;
        this.sweepSequence = sweepSequence;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        dot.ringBeneath = true;
    }

    @Override
    public void onAnimationFinished() {
        if (dot.finished) {
            // Checked only here, once the arc has closed, so a finished dot never stops on a
            // partly eaten ring.
            sweepSequence.cancel();
        }
    }
}
