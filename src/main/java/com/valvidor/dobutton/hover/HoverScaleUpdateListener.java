/*
 * Scales the service's close view to each animated value on every frame.
 */
package com.valvidor.dobutton.hover;

import android.animation.ValueAnimator;

/**
 * Simple listener that updates the scale of the closeView.
 */
class HoverScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HoverService service;

    HoverScaleUpdateListener(HoverService service) {
        this.service = service;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Unboxed through Float, so an animator producing other types fails here.
        float value = (Float) animation.getAnimatedValue();
        service.closeView.setScale(value);
    }
}
