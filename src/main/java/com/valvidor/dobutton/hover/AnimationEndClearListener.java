package com.valvidor.dobutton.hover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation listener that removes the reference to a scale animator.
 */
class AnimationEndClearListener extends AnimatorListenerAdapter {

    final HoverDragController owner;

    AnimationEndClearListener(HoverDragController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the reference lets the owner tell that no scale animation is running.
        owner.scaleAnimator = null;
    }
}
