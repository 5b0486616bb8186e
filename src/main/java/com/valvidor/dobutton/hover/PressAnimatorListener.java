package com.valvidor.dobutton.hover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.cj;
import android.support.v4.view.ff;

/**
 * Blocks touches while the tap animation plays, then fades the image out and the progress bar in.
 */
class PressAnimatorListener extends AnimatorListenerAdapter {
    final HoverDragController controller;

    PressAnimatorListener(HoverDragController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        controller.imageView.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Progress bar and image fade in opposite directions so only one shows when the animation
        // ends.
        cj.q(controller.imageView.getHoverProgressBar())
                .a(1.0f)
                .b()
                .a();
        cj.q(controller.imageView.getHoverImageView())
                .a(0.0f)
                .b()
                .a((ff) null)
                .a();
    }
}
