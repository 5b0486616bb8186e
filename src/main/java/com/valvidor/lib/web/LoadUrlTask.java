/*
 * Posted by HybridView.loadUrl to load the stored URL in the web view on the main thread.
 */
package com.valvidor.lib.web;

class LoadUrlTask implements Runnable {
    final HybridView hybridView;
    final String url;

    LoadUrlTask(final HybridView hybridView, final String url) {
        this.hybridView = hybridView;
        this.url = url;
    }

    @Override
    public void run() {
        hybridView.webView.loadUrl(url);
    }
}
