/*
 * Each frame sets the card view's radius to the animator's integer value and scales the channel
 * icon by the fraction, so the icon grows from zero to full size as the animation runs.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class ScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    final RecipeDoCardController owner;

    ScaleUpdater(RecipeDoCardController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int offset = (Integer) valueAnimator.getAnimatedValue();
        owner.cardView.setRadius(offset);
        owner.channelIconView.setScaleX(valueAnimator.getAnimatedFraction());
        owner.channelIconView.setScaleY(valueAnimator.getAnimatedFraction());
    }
}
