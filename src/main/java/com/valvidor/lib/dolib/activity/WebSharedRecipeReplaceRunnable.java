/*
 * When run, posts a new ErrorBase event on the bus from BusProvider, leaving the bus's subscribers
 * to react to it.
 */
package com.valvidor.lib.dolib.activity;

import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.ErrorBase;

class WebSharedRecipeReplaceRunnable implements Runnable {

    final WebSharedRecipeReplaceActivity activity;

    WebSharedRecipeReplaceRunnable(WebSharedRecipeReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusProvider.getBus().post(new ErrorBase());
    }
}
