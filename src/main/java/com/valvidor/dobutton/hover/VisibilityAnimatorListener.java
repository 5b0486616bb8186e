/*
 * Shows or hides the service's close, title and background views around a fade animation. When
 * showing, the views become visible as it starts, so the fade-in can be seen. When hiding, they
 * are set GONE only after it ends. The end also runs an optional follow-up action and clears the
 * service's reference to the show/hide animator set.
 */
package com.valvidor.dobutton.hover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    final Runnable endAction;
    final HoverService hoverService;
    final boolean visible;

    VisibilityAnimatorListener(HoverService hoverService, boolean visible, Runnable endAction) {
        this.hoverService = hoverService;
        this.visible = visible;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (visible) {
            hoverService.closeView.setVisibility(View.VISIBLE);
            hoverService.titleView.setVisibility(View.VISIBLE);
            hoverService.backgroundView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (endAction != null) {
            endAction.run();
        }

        if (!visible) {
            hoverService.closeView.setVisibility(View.GONE);
            hoverService.titleView.setVisibility(View.GONE);
            hoverService.backgroundView.setVisibility(View.GONE);
        }
        hoverService.showHideAnimatorSet = null;
    }
}
