package com.valvidor.lib.views.animation;

import android.animation.Animator;

/**
 * AnimatorListener whose subclasses override only what they need; onAnimationFinished runs when
 * the animation ends, and so also after a cancel, which is always followed by the end.
 */
public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cancel does nothing by itself, so a cancelled animation reports finished exactly once,
        // at its end.
        onAnimationFinished();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public abstract void onAnimationFinished();
}
