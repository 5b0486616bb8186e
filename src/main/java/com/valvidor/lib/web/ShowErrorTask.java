/*
 * Hides the web view and shows the error view, which also stops FadeInChainListener from revealing
 * the web view.
 */
package com.valvidor.lib.web;

import android.view.View;

class ShowErrorTask implements Runnable {
    final HybridView hybridView;

    ShowErrorTask(final HybridView hybridView) {
        this.hybridView = hybridView;
    }

    @Override
    public void run() {
        hybridView.webView.setVisibility(View.INVISIBLE);
        hybridView.errorView.setVisibility(View.VISIBLE);
    }
}
