/*
 * Posted by HybridView.reloadWebView to reload the web view's current page on the main thread.
 */
package com.valvidor.lib.web;

class ReloadTask implements Runnable {
    final HybridView hybridView;

    ReloadTask(final HybridView hybridView) {
        this.hybridView = hybridView;
    }

    @Override
    public void run() {
        hybridView.webView.reload();
    }
}
