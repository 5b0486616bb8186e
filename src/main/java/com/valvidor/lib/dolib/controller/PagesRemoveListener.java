/*
 * Tracks the slide-out of one or more pages: it marks the controller busy while running and, at
 * the end, hands removal and web view teardown to the UI thread.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.valvidor.lib.web.HybridView;

class PagesRemoveListener extends AnimatorListenerAdapter {
    final RecipeOverlayController controller;
    final HybridView[] pages;

    PagesRemoveListener(RecipeOverlayController controller, HybridView[] pages) {
        this.controller = controller;
        this.pages = pages;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        controller.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // runOnUiThread runs the removal at once when already on the UI thread, otherwise it posts
        // it.
        controller.activity.runOnUiThread(new PagesRemoveRunnable(this));
        controller.animating = false;
    }
}
