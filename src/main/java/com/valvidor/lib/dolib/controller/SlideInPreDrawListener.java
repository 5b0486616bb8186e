/*
 * Runs on the first pre-draw after slideInFrom registers it, when the banner has a height. It
 * removes itself, parks the banner below, and after one second animates translationY to the end
 * position passed in.
 */
package com.valvidor.lib.dolib.controller;

import android.view.ViewTreeObserver;

class SlideInPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final RecommendationBannerController owner;
    final float translationY;

    SlideInPreDrawListener(RecommendationBannerController owner, float translationY) {
        this.owner = owner;
        this.translationY = translationY;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so later frames don't reset the position again.
        owner.banner.getViewTreeObserver().removeOnPreDrawListener(this);

        // Initialize slide in position.
        owner.banner.setTranslationY(owner.banner.getHeight());

        // Slide in.
        android.support.v4.view.ViewCompat.animate(owner.banner).translationY(translationY).setStartDelay(1000L).start();
        // Returning false cancels this frame's draw, so the banner isn't drawn once at its old
        // place before the new translation applies.
        return false;
    }
}
