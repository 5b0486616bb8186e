package com.valvidor.lib.views;

import com.valvidor.lib.views.animation.SimpleAnimatorListener;

/**
 * Tells the listener that the tension is over once the offset is back at zero.
 */
class TensionAnimatorListener extends SimpleAnimatorListener {
    final SwipeViewPager pager;

    TensionAnimatorListener(SwipeViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationFinished() {
        // This also runs after a cancel. Without a listener there is nothing to tell.
        if (pager.tensionListener != null) {
            pager.tensionListener.onTensionEnd();
        }
    }
}
