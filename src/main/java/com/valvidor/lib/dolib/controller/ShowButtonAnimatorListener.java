/*
 * Makes the recipes button VISIBLE as soon as its fade-in starts, so a button left GONE by an
 * earlier fade-out is seen while its alpha rises.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowButtonAnimatorListener extends AnimatorListenerAdapter {
    final DoPagerController pager;

    ShowButtonAnimatorListener(final DoPagerController pager_) {
        pager = pager_;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        pager.recipesButton.setVisibility(View.VISIBLE);
    }
}
