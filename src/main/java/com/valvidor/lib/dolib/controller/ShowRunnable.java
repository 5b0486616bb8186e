package com.valvidor.lib.dolib.controller;

import android.animation.ObjectAnimator;

class ShowRunnable implements Runnable {

    final RecommendationBannerController owner;

    ShowRunnable(RecommendationBannerController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        /*
        Start from the current offset when the banner is partly off screen,
        otherwise from the full height.
         */

        float fromX = owner.banner.getTranslationY() == 0f ? owner.banner.getHeight() : owner.banner.getTranslationY();
        ObjectAnimator show = ObjectAnimator.ofFloat(owner.banner, "translationY", fromX, 0f);
        show.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        show.addListener(new ShowAnimationListener(this));
        show.setStartDelay(0L);
        show.start();
    }
}
