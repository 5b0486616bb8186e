/*
 * Slides the close view in and out by splitting each animated position between the window's y and
 * the view's own translation.
 */
package com.valvidor.dobutton.hover;

import android.animation.ValueAnimator;

/**
 * Animation listener used to move the close view on and off the screen.
 */
class BarSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HoverService service;

    BarSlideUpdateListener(HoverService service) {
        this.service = service;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float position = (float) animation.getAnimatedValue();
        // At or below zero the window stays at y 0 and the view shifts by the negated value, e.g.
        // -40 gives translationY 40; above zero the window moves and translation resets.
        if (position <= 0) {
            service.closeParams.y = 0;
            service.closeView.setTranslationY(-position);
        } else {
            service.closeParams.y = (int) position;
            service.closeView.setTranslationY(0);
        }
        // The changed params take effect only after this call, made on every frame.
        service.windowManager.updateViewLayout(service.closeView, service.closeParams);
    }
}
