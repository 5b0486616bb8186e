/*
 * The card radius follows the animator's integer value while the plus icon scales by one minus the
 * fraction, shrinking from full size to zero; at fraction 0.25 it is at 0.75.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class ScaleOutUpdater implements ValueAnimator.AnimatorUpdateListener {
    final EmptyCardAnimator owner;

    ScaleOutUpdater(EmptyCardAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int offset = (Integer) animation.getAnimatedValue();
        owner.card.setRadius(offset);
        float scale = 1 - animation.getAnimatedFraction();
        owner.plusIcon.setScaleX(scale);
        owner.plusIcon.setScaleY(scale);
    }
}
