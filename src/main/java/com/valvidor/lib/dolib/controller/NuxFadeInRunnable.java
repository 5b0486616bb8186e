/*
 * Final nux step: fades the pager's nux container from invisible to fully opaque over 750 ms. The
 * container is brought to the front and made visible before the animation starts, and fill-after
 * keeps it opaque once the animation is over.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.valvidor.lib.dolib.ResourceIds;

class NuxFadeInRunnable implements Runnable {
    final NuxDelayRunnable parent;

    NuxFadeInRunnable(final NuxDelayRunnable parent_) {
        parent = parent_;
    }

    @Override
    public void run() {
        AlphaAnimation animation = new AlphaAnimation(0.00f, 1.00f);
        animation.setDuration(750);
        animation.setFillAfter(true);

        View nuxView = parent.pager.findView(ResourceIds.do_pager_postlogin_nux_container);
        nuxView.bringToFront();
        nuxView.setVisibility(View.VISIBLE);
        nuxView.startAnimation(animation);
    }
}
