package com.valvidor.lib;

import android.webkit.WebView;

class RunJavascriptTask implements Runnable {
    final WebView webView;
    final String script;

    RunJavascriptTask(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        webView.evaluateJavascript(script, null);
    }
}
