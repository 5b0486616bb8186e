/*
 * Fades the close, title and background views together by giving all three the same animated alpha
 * on each frame.
 */
package com.valvidor.dobutton.hover;

import android.animation.ValueAnimator;

/**
 * Alpha animation listener for the close, title and background views.
 */
class HoverAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HoverService service;

    HoverAlphaUpdateListener(HoverService service) {
        this.service = service;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce float values; 0.5 leaves all three views at half opacity.
        float alpha = (float) animation.getAnimatedValue();
        service.closeView.setAlpha(alpha);
        service.titleView.setAlpha(alpha);
        service.backgroundView.setAlpha(alpha);
    }
}
