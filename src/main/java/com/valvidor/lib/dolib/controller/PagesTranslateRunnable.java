/*
 * Moves every page in the updater's array to one horizontal offset; each frame of the slide-out
 * posts one of these with that frame's value.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.web.HybridView;

class PagesTranslateRunnable implements Runnable {
    final PagesTranslateUpdater owner;
    final float offset;

    PagesTranslateRunnable(PagesTranslateUpdater owner, float offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void run() {
        for (HybridView page : owner.pages) {
            page.setTranslationX(offset);
        }
    }
}
