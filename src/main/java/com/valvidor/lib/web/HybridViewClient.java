/*
 * Web client that drives HybridView's loading and error state. A page start marks loading and
 * shows the indicator, and a finish clears the flag and posts the hide task. An error shows the
 * error view and tracks a web_view_error event carrying the error code.
 */
package com.valvidor.lib.web;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvidor.lib.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

class HybridViewClient extends WebViewClient {

	final HybridView hybridView;

	HybridViewClient(HybridView hybridView) {
		this.hybridView = hybridView;
	}

	@Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
		hybridView.pageLoading = true;
		hybridView.showLoading();
	}

	@Override
    public void onPageFinished(WebView webView, String s) {
		hybridView.pageLoading = false;
        // If another page starts within these 50 ms, pageLoading is true again and the posted task
        // does nothing.
        new Handler().postDelayed(new HideIndicatorTask2(this), 50);
	}

	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		hybridView.showError();

		final Map<String, String> properties = new HashMap<>(1);
		properties.put("web_view_error_code", String.valueOf(errorCode));
		AnalyticsTracker.getInstance(hybridView.getContext()).track("web_view_error", properties);
	}

}
