/*
 * Sets the overlay root's alpha to each value of the fade-in animator, which runs from 0 to 1.
 */
package com.valvidor.lib.login;

import android.animation.ValueAnimator;

class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DialogOverlay owner;

    FadeInUpdateListener(DialogOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.getContentView().setAlpha((Float) animation.getAnimatedValue());
    }
}
