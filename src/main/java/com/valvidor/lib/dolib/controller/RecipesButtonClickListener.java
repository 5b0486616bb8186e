/*
 * Tap handler for the recipes button. It always runs the supplied completion callback first; while
 * the nux is showing, it then ends the nux through the pager's onDestroy.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

import com.valvidor.lib.callbacks.CompletionCallback;

class RecipesButtonClickListener implements View.OnClickListener {
    final DoPagerController pager;
    final CompletionCallback action;

    RecipesButtonClickListener(final DoPagerController pager_, final CompletionCallback action_) {
        pager = pager_;
        action = action_;
    }

    @Override
    public void onClick(View v) {
        action.onComplete();

        if(pager.showNux) {
            pager.onDestroy();
        }
    }
}
