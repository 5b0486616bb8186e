package com.valvidor.lib;

import android.webkit.WebView;

/**
 * Runs script in a web view's page.
 */
public class WebViewUtils {

    /**
     * Posted to the web view's thread, since bridge calls arrive on another one.
     */
    public static void runJavascript(WebView webView, String script) {
        webView.post(new RunJavascriptTask(webView, script));
    }
}
