/*
 * Restores the loading view to full opacity, which crossfadeToWebView requires before it starts.
 */
package com.valvidor.lib.web;

class ShowLoadingTask implements Runnable {
    final HybridView hybridView;

    ShowLoadingTask(final HybridView hybridView) {
        this.hybridView = hybridView;
    }

    @Override
    public void run() {
        hybridView.loadingView.setAlpha(1.0f);
    }
}
