package com.valvidor.lib.dolib.activity;

import com.valvidor.lib.activity.WebSharedRecipeActivity;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.web.bridge.PersonalRecipeEventListener;

public class WebSharedRecipeReplaceActivity extends WebSharedRecipeActivity implements PersonalRecipeEventListener {
	/**
	 * Until the first page load, a single URL is kept and delivered; after it, both a pending and
	 * a replace URL must arrive.
	 */
	private boolean pageLoaded = false;
	private String initialUrl;
	private String pendingUrl;
	private String replaceUrl;

	@Override
	public void onPushView(String url, String title) {
		// A later page (such as choosing the recipe to replace) follows the first one.
		pageLoaded = true;
		super.onPushView(url, title);
	}

	@Override
	public void onRecipeToggled(String personalRecipeUrl, boolean replacePendingRecipe) {
		if (!pageLoaded) {
			initialUrl = personalRecipeUrl;
		} else {
			// After the activity was already loaded, we wait for both personal recipe URL and replace URL to be present.
			if (replacePendingRecipe) {
				replaceUrl = personalRecipeUrl;
			} else {
				pendingUrl = personalRecipeUrl;
			}
		}
	}

	@Override
	protected void onRecipeComplete() {
		if (!pageLoaded) {
			// Not loaded yet, deliver the initial URL.
			deliverRecipeUrl(initialUrl);
		} else {
			// Delivery waits until both URLs are known, in any order of arrival.
			if (pendingUrl == null || replaceUrl == null) {
				// Do nothing, we are waiting for both URLs to come back
			} else {
				deliverRecipeUrl(pendingUrl);
				runOnUiThread(new WebSharedRecipeReplaceRunnable(this));
			}
		}
	}

	@Override
	protected void deliverRecipeUrl(String personalRecipeUrl) {
		super.deliverRecipeUrl(personalRecipeUrl);
		// A null URL means no recipe was created, so no success is tracked.
		if (personalRecipeUrl != null) {
			AnalyticsTracker.getInstance(this).trackRecipeCreateSuccess();
		}
	}
}
