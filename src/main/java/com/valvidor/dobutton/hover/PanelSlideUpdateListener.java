/*
 * Slides the title panel in and out by splitting each animated position between the window's y and
 * the view's translation.
 */
package com.valvidor.dobutton.hover;

import android.animation.ValueAnimator;

/**
 * Animation listener used to move the top panel on and off the screen.
 */
class PanelSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HoverService service;

    PanelSlideUpdateListener(HoverService service) {
        this.service = service;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float position = (float) animation.getAnimatedValue();
        // At or below zero the window stays at y 0 and the view shifts by the value itself, e.g.
        // -60 moves it 60 up; above zero the window moves and translation resets to 0.
        if (position <= 0) {
            service.titleParams.y = 0;
            service.titleView.setTranslationY(position);
        } else {
            service.titleParams.y = (int) position;
            service.titleView.setTranslationY(0);
        }
        // Applied on every frame so the window follows the animation.
        service.windowManager.updateViewLayout(service.titleView, service.titleParams);
    }
}
