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
        // A hardware layer is used only while animating and released at the end.
        owner.owner.banner.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Sets hidden to true on show and HideAnimationListener sets it to false on hide, so
        // hidden is true while the banner is shown.
        owner.owner.hidden = true;
        owner.owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.owner.banner.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.owner.animating = false;
    }
}
