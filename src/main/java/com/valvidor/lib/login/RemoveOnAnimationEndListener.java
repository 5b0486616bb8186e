/*
 * Detaches the overlay root from its parent once the fade-out ends; DialogOverlay.show removes
 * this listener before cancelling a fade-out.
 */
package com.valvidor.lib.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RemoveOnAnimationEndListener extends AnimatorListenerAdapter {
    final DialogOverlay owner;

    RemoveOnAnimationEndListener(DialogOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.parent.removeView(owner.getContentView());
    }
}
