/*
 * Watches the tap bounce started by HoverDragController.runTapAction. While the bounce plays, the
 * hover view is disabled so its touches are dropped. When it ends, the progress bar fades in and
 * the image fades out, both on a hardware layer.
 */
package com.valvidor.dobutton.hover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;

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
        ViewCompat.animate(controller.imageView.getHoverProgressBar())
                .alpha(1.0f)
                .withLayer()
                .start();
        ViewCompat.animate(controller.imageView.getHoverImageView())
                .alpha(0.0f)
                .withLayer()
                .setListener((ViewPropertyAnimatorListener) null)
                .start();
    }
}
