/*
 * Listener for the recipes button's fade-out. When the alpha animation ends, the button is set
 * GONE so it no longer takes layout space or taps.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideButtonAnimatorListener extends AnimatorListenerAdapter {
    final DoPagerController pager;

     HideButtonAnimatorListener(final DoPagerController pager_) {
         pager = pager_;
     }

    @Override
    public void onAnimationEnd(Animator animation) {
        pager.recipesButton.setVisibility(View.GONE);
    }
}
