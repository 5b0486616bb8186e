/*
 * Starts the loading-to-web crossfade: the loading view fades to alpha 0 over 170 ms, and its end
 * listener then decides whether the web view fades to alpha 1.
 */
package com.valvidor.lib.web;

import android.animation.ObjectAnimator;

class CrossfadeTask implements Runnable {
    final HybridView hybridView;

    CrossfadeTask(final HybridView hybridView) {
        this.hybridView = hybridView;
    }

    @Override
    public void run() {
        // Skips the run while a crossfade is already marked as animating, so a second one does not
        // start on top of it.
        if (!hybridView.animating) {
            hybridView.animating = true;

            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(hybridView.loadingView, "alpha", 0f);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(hybridView.webView, "alpha", 1f);
            fadeIn.addListener(new CrossfadeEndListener(this));

            fadeOut.addListener(new FadeInChainListener(this, fadeIn));
            fadeOut.setDuration(170);
            fadeOut.start();
        }
    }
}
