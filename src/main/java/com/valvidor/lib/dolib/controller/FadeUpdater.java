/*
 * Cross-fades the card: its background alpha rises from 0 to 255 while its paint alpha falls from
 * 255 to 0; at fraction 0.5 both are 127 after truncation.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class FadeUpdater implements ValueAnimator.AnimatorUpdateListener {
    final EmptyCardAnimator owner;

    FadeUpdater(EmptyCardAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (owner.card.getBackground() != null) {
            owner.card.getBackground().setAlpha((int) (255 * valueAnimator.getAnimatedFraction()));
        }
        owner.card.setPaintAlpha((int) (255 * (1f - valueAnimator.getAnimatedFraction())));
    }
}
