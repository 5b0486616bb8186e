/*
 * Runnable posted to the main looper that crossfades from the loading indicator back to the web
 * view.
 */
package com.valvidor.lib.web;

final class HideIndicatorTask implements Runnable {
    final WebBridge bridge;

    HideIndicatorTask(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.hybridView.crossfadeToWebView();
    }
}
