/*
 * Posted after a page finishes. Unless a new load has begun in the meantime, it crossfades to the
 * web view and sends didHideActivityIndicator with empty data.
 */
package com.valvidor.lib.web;

import java.util.HashMap;

class HideIndicatorTask2 implements Runnable {
    final HybridViewClient client;

    HideIndicatorTask2(final HybridViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (!client.hybridView.pageLoading) {
            client.hybridView.crossfadeToWebView();
            client.hybridView.javascriptInterface.sendMessage("didHideActivityIndicator", new HashMap<String, Object>());
        }
    }
}
