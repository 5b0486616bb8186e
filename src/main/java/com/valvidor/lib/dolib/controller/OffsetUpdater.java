/*
 * Copies each frame's value into the card's radius; the value is cast to Integer, so the animator
 * must produce ints.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class OffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    final EmptyCardAnimator owner;

    OffsetUpdater(EmptyCardAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int offset = (Integer) valueAnimator.getAnimatedValue();
        owner.card.setRadius(offset);
    }
}
