/*
 * Sets the card's radius from each frame's value; the cast to Integer means the animator must be
 * created with int values.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class ProgressOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    final EmptyCardAnimator owner;

    ProgressOffsetUpdater(EmptyCardAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int offset = (Integer) valueAnimator.getAnimatedValue();
        owner.card.setRadius(offset);
    }
}
