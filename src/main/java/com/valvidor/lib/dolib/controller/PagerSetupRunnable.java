/*
 * Task posted from the pager's constructor that starts the tutorial overlay once it runs from the
 * content view's queue.
 */
package com.valvidor.lib.dolib.controller;

class PagerSetupRunnable implements Runnable {
    final DoPagerController pager;

    PagerSetupRunnable(final DoPagerController pager_) {
        pager = pager_;
    }

    @Override
    public void run() {
        // Start tutorial.
        pager.startTutorial();
    }
}
