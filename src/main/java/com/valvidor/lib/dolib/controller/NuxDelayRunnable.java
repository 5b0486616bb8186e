/*
 * Second step of the nux sequence. With a current recipe controller, it shows that controller's
 * nux shield over 750 ms, fades the recipes button in, and starts the nux container fade-in 350 ms
 * later.
 */
package com.valvidor.lib.dolib.controller;

class NuxDelayRunnable implements Runnable {
    final DoPagerController pager;

    NuxDelayRunnable(final DoPagerController pager_) {
        pager = pager_;
    }

    @Override
    public void run() {
        PagerRecipeController controller = pager.pagerAdapter.getCurrentController();

        if (controller != null) {
            controller.showNuxShield(750);
            pager.showRecipesButtonAnimated(0);
            pager.handler.postDelayed(new NuxFadeInRunnable(this), 350);
        }
    }
}
