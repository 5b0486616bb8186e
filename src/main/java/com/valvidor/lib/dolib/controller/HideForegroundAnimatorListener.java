/*
 * Completes the pager's foreground fade-out by setting the foreground container GONE once its
 * alpha animation ends, so the hidden controls leave layout.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideForegroundAnimatorListener extends AnimatorListenerAdapter {
    final DoPagerController pager;

    HideForegroundAnimatorListener(final DoPagerController pager_) {
        pager = pager_;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        pager.foregroundContainer.setVisibility(View.GONE);
    }
}
