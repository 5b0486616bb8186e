package com.valvidor.dobutton.hover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener that sets the service's animation {@link android.animation.Animator} reference to null.
 */
class ServiceAnimationEndListener extends AnimatorListenerAdapter {

    final HoverService service;

    ServiceAnimationEndListener(HoverService service) {
        this.service = service;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Null marks that no scale animation is running on the service.
        service.scaleAnimator = null;
    }
}
