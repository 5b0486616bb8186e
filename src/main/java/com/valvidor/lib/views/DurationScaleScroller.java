package com.valvidor.lib.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The scroller a SwipeViewPager settles its pages with: each scroll lasts durationScale times as
 * long as the pager asks.
 */
class DurationScaleScroller extends Scroller {
    final SwipeViewPager pager;
    /**
     * A scale of 1 keeps the pager's own durations.
     */
    private double durationScale = 1;

    DurationScaleScroller(SwipeViewPager pager, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.pager = pager;
    }

    void setDurationScale(double durationScale) {
        this.durationScale = durationScale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // For example, a scale of 2 turns 600 ms into 1200 ms. The cast truncates, so a very small
        // scale can give 0.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }
}
