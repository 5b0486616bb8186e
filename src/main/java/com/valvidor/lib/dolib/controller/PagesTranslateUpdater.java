/*
 * Per-frame update for the slide-out: it applies the animated offset to the leaving pages through
 * a UI-thread runnable and moves the anchor from -400 pixels back to 0 as the fraction goes from 0
 * to 1.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;
import android.view.View;

import com.valvidor.lib.web.HybridView;

class PagesTranslateUpdater implements ValueAnimator.AnimatorUpdateListener {
    final RecipeOverlayController controller;
    final HybridView[] pages;
    final View anchor;

    PagesTranslateUpdater(RecipeOverlayController controller, HybridView[] pages, View anchor) {
        this.controller = controller;
        this.pages = pages;
        this.anchor = anchor;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        final float value = (Float) valueAnimator.getAnimatedValue();
        controller.activity.runOnUiThread(new PagesTranslateRunnable(this, value));
        // The anchor is the page left on top or the original anchor view; at fraction 0.25 it sits
        // at -300.
        if (anchor != null) {
            anchor.setTranslationX(400 * (1 - valueAnimator.getAnimatedFraction()) * (-1));
        }
    }
}
