/*
 * Tracks the slide-in animation started by ShowRunnable. On start it gives the banner a hardware
 * layer and marks it shown and animating. On end it drops the layer and clears animating, which
 * lets canShow and scheduleHide act again.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowAnimationListener extends AnimatorListenerAdapter {
    final ShowRunnable owner;

    ShowAnimationListener(ShowRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.owner.banner.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Sets shown on show; HideAnimationListener clears it on hide.
        owner.owner.shown = true;
        owner.owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The hardware layer is kept only for the duration of the slide-in.
        owner.owner.banner.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.owner.animating = false;
    }
}
