package com.valvidor.lib.views.status;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The success sound plays as the pulse starts.
 */
class PulseListener extends AnimatorListenerAdapter {
    final DotView dot;

    PulseListener(DotView dot) {
        this.dot = dot;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Runs once for each start of the pulse, so one sound per pulse.
        dot.playSuccessSound();
    }
}
