package com.valvidor.lib;

import android.webkit.WebView;

/**
 * Runs script in a web view's page.
 */
public class WebViewUtils {

    public static void runJavascript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
