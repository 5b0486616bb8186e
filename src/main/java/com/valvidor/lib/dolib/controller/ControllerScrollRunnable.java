/*
 * Delayed task that scheduleControllerCallback posts on the pager's content view. When it runs, it
 * deactivates the given recipe controller and fades the pager's shield out, both over 400 ms.
 */
package com.valvidor.lib.dolib.controller;

class ControllerScrollRunnable implements Runnable {
    final DoPagerController pager;
    final PagerRecipeController controller;

    ControllerScrollRunnable(final DoPagerController pager_, final PagerRecipeController controller_) {
        pager = pager_;
        controller = controller_;
    }

    @Override
    public void run() {
        controller.deactivate(400);
        pager.fadeShieldOut(400);
    }
}
