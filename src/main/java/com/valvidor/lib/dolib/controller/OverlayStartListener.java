/*
 * At animation start, hides the card's background drawable and switches to fully opaque paint in
 * the overlay colour, so the paint alone covers the card.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.valvidor.lib.dolib.ColorResources;

class OverlayStartListener extends AnimatorListenerAdapter {
    final EmptyCardAnimator owner;

    OverlayStartListener(EmptyCardAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.card.getBackground().setAlpha(0);
        owner.card.setPaintColor(owner.card.getResources().getColor(ColorResources.overlay_empty_background_opaque));
        owner.card.setPaintAlpha(255);
    }
}
