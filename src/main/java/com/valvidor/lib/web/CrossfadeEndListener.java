/*
 * Clears HybridView.animating when the web view fade-in ends, which lets the next CrossfadeTask
 * start a new crossfade.
 */
package com.valvidor.lib.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CrossfadeEndListener extends AnimatorListenerAdapter {
    final CrossfadeTask crossfade;

    CrossfadeEndListener(final CrossfadeTask crossfade) {
        this.crossfade = crossfade;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        crossfade.hybridView.animating = false;
    }
}
