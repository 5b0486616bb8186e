/*
 * Listener for a view-animation fade-out that sets the given view GONE when the animation ends,
 * ignoring start and repeat events. Fill-after only keeps the drawn alpha at 0, so this step is
 * what removes the view from layout and touch handling.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;
import android.view.animation.Animation;

class HideViewAnimationListener implements Animation.AnimationListener {
    final DoPagerController pager;
    final View view;

    HideViewAnimationListener(final DoPagerController pager_, final View view_) {
        pager = pager_;
        view = view_;
    }

    @Override
    public void onAnimationStart(final Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }
}
