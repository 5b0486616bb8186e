/*
 * Posts a new ErrorBase event on the shared bus; the controller runs it right after finishing the
 * activity with a result.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.ErrorBase;

class PostEventRunnable implements Runnable {

    final RecipeOverlayController controller;

    PostEventRunnable(RecipeOverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        BusProvider.getBus().post(new ErrorBase());
    }
}
