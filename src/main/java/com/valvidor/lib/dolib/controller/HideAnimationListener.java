/*
 * Tracks the slide-out animation started by HideRunnable. On start it gives the banner a hardware
 * layer and marks it hidden and animating. On end it drops the layer and clears animating, so
 * canShow and scheduleHide accept requests again.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimationListener extends AnimatorListenerAdapter {
    final HideRunnable owner;

    HideAnimationListener(HideRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.owner.banner.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Clears shown on hide, the opposite of ShowAnimationListener.
        owner.owner.shown = false;
        owner.owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The hardware layer is kept only while translationY is changing; the banner goes back to
        // no layer once the slide-out ends.
        owner.owner.banner.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.owner.animating = false;
    }
}
