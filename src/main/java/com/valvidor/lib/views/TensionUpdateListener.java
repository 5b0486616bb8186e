package com.valvidor.lib.views;

import android.animation.ValueAnimator;

/**
 * Applies each value of the spring-back animation as the pager's drag offset.
 */
class TensionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeViewPager pager;

    TensionUpdateListener(SwipeViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values. The offset is stored before the listener reads
        // it.
        pager.dragOffset = (Float) animation.getAnimatedValue();
        if (pager.tensionListener != null) {
            pager.tensionListener.onTensionChanged(pager.dragOffset);
        }
    }
}
