/*
 * Restores the card's background drawable to full opacity (255) when the animation it listens to
 * ends, undoing any fade applied during it.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BackgroundAlphaEndListener extends AnimatorListenerAdapter {
    final EmptyCardAnimator owner;

    BackgroundAlphaEndListener(EmptyCardAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.card.getBackground().setAlpha(255);
    }
}
