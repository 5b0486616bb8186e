/*
 * Slides the banner from its current vertical offset down to translationY equal to its height,
 * using a fast-out-slow-in curve; HideAnimationListener updates the controller's flags during the
 * run.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ObjectAnimator;

class HideRunnable implements Runnable {
    final RecommendationBannerController owner;

    HideRunnable(RecommendationBannerController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Starting at the current offset avoids a jump: a banner dragged to offset 80 by moveBy
        // animates from 80, not from 0.
        ObjectAnimator hide = ObjectAnimator.ofFloat(owner.banner, "translationY",
                owner.banner.getTranslationY(), owner.banner.getHeight());
        hide.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        hide.addListener(new HideAnimationListener(this));
        hide.setStartDelay(0L);
        hide.start();
    }
}
