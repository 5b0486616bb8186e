package com.valvidor.dobutton.hover;

import android.view.ViewTreeObserver;

/**
 * Pre-draw listener that, once the title view is measured, stores its hidden offset
 * and moves it off the screen.
 */
class HoverPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final HoverService service;

    HoverPreDrawListener(HoverService service) {
        this.service = service;
    }

    @Override
    public boolean onPreDraw() {
        //Update the layout parameters of the view using the measured height of the view.
        service.titleBaseOffset = -service.titleView.getHeight();

        // The title is only hidden when no show or hide animation has taken it over.
        if (service.showHideAnimatorSet == null) {
            service.titleParams.y = 0;
            service.titleView.setTranslationY(service.titleBaseOffset);
            service.windowManager.updateViewLayout(service.titleView, service.titleParams);
        }

        //Remove the "OnPreDraw" listener.
        service.titleView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
