/*
 * Parks the banner fully below its resting place by setting translationY to its height;
 * updateBanner schedules it after layout.
 */
package com.valvidor.lib.dolib.controller;

class ResetPositionRunnable implements Runnable {
    final RecommendationBannerController owner;

    ResetPositionRunnable(RecommendationBannerController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.banner.setTranslationY(owner.banner.getHeight());
    }
}
