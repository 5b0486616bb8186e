/*
 * Task that the pager's onDestroy posts 300 ms after it starts. It hides the given recipe
 * controller's nux shield over a 500 ms animation.
 */
package com.valvidor.lib.dolib.controller;

class ControllerShowRunnable implements Runnable {
    final DoPagerController pager;
    final PagerRecipeController controller;

    ControllerShowRunnable(final DoPagerController pager_, final PagerRecipeController controller_) {
        pager = pager_;
        controller = controller_;
    }

    @Override
    public void run() {
        controller.hideNuxShield(500);
    }
}
