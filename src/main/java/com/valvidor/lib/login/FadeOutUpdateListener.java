/*
 * Sets the overlay root's alpha to each value of the fade-out animator, which runs from 1 down to
 * 0.
 */
package com.valvidor.lib.login;

import android.animation.ValueAnimator;

class FadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DialogOverlay owner;

    FadeOutUpdateListener(DialogOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.getContentView().setAlpha((Float) animation.getAnimatedValue());
    }
}
