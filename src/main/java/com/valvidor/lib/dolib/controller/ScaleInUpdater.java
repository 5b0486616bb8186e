/*
 * Each frame sets the card radius from the animator's integer value and scales the plus icon by
 * the fraction, so the icon grows from nothing to full size and is at half size at fraction 0.5.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class ScaleInUpdater implements ValueAnimator.AnimatorUpdateListener {
    final EmptyCardAnimator owner;

    ScaleInUpdater(EmptyCardAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int offset = (Integer) animation.getAnimatedValue();
        owner.card.setRadius(offset);
        float animatedFraction = animation.getAnimatedFraction();
        owner.plusIcon.setScaleX(animatedFraction);
        owner.plusIcon.setScaleY(animatedFraction);
    }
}
