package com.valvidor.lib.dolib.controller.intro;

/**
 * Moves the tutorial on by itself after its wait.
 */
class AdvanceRunnable implements Runnable {
    final PostNuxController owner;

    AdvanceRunnable(PostNuxController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.animateCardToButton();
    }
}
