/*
 * Hosts a web view, a loading view and an error view, all inflated from one layout, with a
 * JavaScript bridge registered as Android and a HybridViewClient. Loads and reloads first call
 * showLoading, which sets the loading view's alpha to 1, and then post the actual web view call.
 * When a page finishes, the client schedules a crossfade that fades the loading view out and the
 * web view in. The animating and pageLoading fields are shared with those tasks and listeners,
 * which read and write them directly.
 */
package com.valvidor.lib.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.views.LoadingView;
import com.valvidor.lib.views.ObservableWebView;
import com.valvidor.lib.views.ScrollCallback;
import com.valvidor.lib.web.bridge.ChannelEventListener;
import com.valvidor.lib.web.bridge.CoreWebCallback;
import com.valvidor.lib.web.bridge.PersonalRecipeEventListener;
import com.valvidor.lib.web.bridge.SharedRecipeEventListener;

import java.util.HashMap;
import java.util.Map;

public class HybridView extends FrameLayout
{
	ObservableWebView webView;
	WebBridge javascriptInterface;
	LoadingView loadingView;
	LinearLayout errorView;
	/**
	 * Set by CrossfadeTask and cleared by either crossfade end listener; while it is true, new
	 * crossfades are skipped.
	 */
	boolean animating;
	/**
	 * Used to track whether loading indicator is present (ie is page loading?)
	 */
	boolean pageLoading;

	public HybridView(Context context) {
		super(context);
        initViews(context);
	}

	public HybridView(Context context, AttributeSet attrs) {
		super(context, attrs);
        initViews(context);
	}

	public HybridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        initViews(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public HybridView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
        initViews(context);
	}

	/**
	 * Inflates the layout into this view and keeps references to its web, error and loading views.
	 * The bridge is created first because it is registered on the web view under the name Android.
	 */
	@SuppressWarnings("deprecation")
    private void initViews(final Context context) {
		animating = false;

		javascriptInterface = new WebBridge(context, this);

		final View root = LayoutInflater.from(context).inflate(LayoutIds.view_observable_webview, this, true);
		webView = (ObservableWebView) root.findViewById(IdResources.web_view);
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// The web view starts INVISIBLE; FadeInChainListener reveals it after the loading view has
		// faded out.
		webView.setVisibility(INVISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportMultipleWindows(false);
		// Up to API 18 password saving is turned off; on later versions form data saving is turned
		// off instead.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			webView.getSettings().setSavePassword(false);
		}
		else {
			webView.getSettings().setSaveFormData(false);
		}
		webView.addJavascriptInterface(javascriptInterface, "Android");
		webView.setWebViewClient(new HybridViewClient(this));

		errorView = (LinearLayout) root.findViewById(IdResources.error_view);
		errorView.setVisibility(INVISIBLE);

		loadingView = (LoadingView) root.findViewById(IdResources.loading_view);
	}

    /**
     * Removes the view, unregisters the bridge and destroys the web view. The webView field still
     * points at the destroyed instance, so no other method of this view should be used afterwards.
     */
    public void destroyWebView() {
        removeView(webView);
        webView.removeJavascriptInterface("Android");
        webView.destroy();
    }

	public void setWebOnScrollChangedListener(final ScrollCallback callback) {
		if (webView != null) {
			webView.setOnScrollChangedListener(callback);
		}
	}

	public ObservableWebView getWebView() {
		return webView;
	}

	public WebBridge getJavascriptInterface() {
		return javascriptInterface;
	}

	public void setCallback(final CoreWebCallback callback) {
		javascriptInterface.setCallback(callback);
	}

	/**
	 * Shows the loading view first; the reload is then posted to the main thread instead of
	 * running inline.
	 */
	public void reloadWebView() {
		showLoading();
		new Handler(Looper.getMainLooper()).post(new ReloadTask(this));
	}

	public void loadUrl(final String url) {
		showLoading();
		new Handler(Looper.getMainLooper()).post(new LoadUrlTask(this, url));
	}

	public void showLoading() {
		if (loadingView != null) {
			post(new ShowLoadingTask(this));
		}
	}

	/**
	 * Starts only from a fully opaque loading view. After a finished fade-out the alpha is 0, and
	 * nothing is posted until showLoading restores it to 1.
	 */
	public void crossfadeToWebView() {
		if (loadingView != null && loadingView.getAlpha() == 1.0f) {
            post(new CrossfadeTask(this));
		}
	}

	public void showError() {
		if (errorView != null) {
			post(new ShowErrorTask(this));
		}
	}

	/**
	 * Returns false without navigating when the web view has no history to go back to.
	 */
	public boolean goBack() {
		if (!webView.canGoBack()) {
			return false;
		}
		webView.goBack();
		return true;
	}

	public void hideKeyboard() {
		// Hides the soft keyboard for the window this view is attached to.
		final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	public void setChannelEventListener(final ChannelEventListener listener) {
		javascriptInterface.setChannelEventListener(listener);
	}

	public void setPersonalRecipeEventListener(final PersonalRecipeEventListener listener) {
		javascriptInterface.setPersonalRecipeEventListener(listener);
	}

	public void setSharedRecipeEventListener(final SharedRecipeEventListener listener) {
		javascriptInterface.setSharedRecipeEventListener(listener);
	}

	/**
	 * Builds the payload map and passes it to the bridge under the message name
	 * ingredientSelected.
	 */
	public void sendIngredientSelected(final String actionField, final String ingredientIdentifier) {
		final Map<String, Object> data = new HashMap<>();
		data.put("actionField", actionField);
		data.put("ingredientIdentifier", ingredientIdentifier);
		javascriptInterface.sendMessage("ingredientSelected", data);
	}

    public void sendIngredientSelectionDeclined(final String actionField) {
        final Map<String, Object> data = new HashMap<>();
        data.put("actionField", actionField);
        javascriptInterface.sendMessage("ingredientSelectionDeclined", data);
    }

}
