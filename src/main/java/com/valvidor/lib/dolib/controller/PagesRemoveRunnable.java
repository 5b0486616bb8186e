/*
 * Removes each slid-out page from the container and destroys its web view, then reloads the page
 * left on top, if any.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.web.HybridView;

class PagesRemoveRunnable implements Runnable {
    final PagesRemoveListener owner;

    PagesRemoveRunnable(PagesRemoveListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (HybridView page : owner.pages) {
            owner.controller.container.removeView(page);
            page.destroyWebView();
        }

        //reload the page that is now on top
        HybridView webLayout = owner.controller.currentPage();
        if (webLayout != null) {
            webLayout.getWebView().reload();
        }
    }
}
