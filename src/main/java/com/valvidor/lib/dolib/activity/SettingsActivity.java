/*
 * Shows the settings screen through a controller's content view and sends the title to that
 * controller's toolbar. Subclasses may supply another controller and may block leaving the screen.
 */
package com.valvidor.lib.dolib.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.dolib.controller.DoSettingsController;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.WebNavigator;

public class SettingsActivity extends AppCompatActivity {
	private DoSettingsController controller;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.lockPortraitOrientation(this);
		super.onCreate(savedInstanceState);
		controller = createController();
		setContentView(controller.getContentView());
		// Activity.setTitle(int) resolves the text and calls the overridden setTitle below.
		setTitle(StringIds.settings);
		AnalyticsTracker.getInstance(this).track("settings");

        ColorUtils.applyThemeColor(this, getResources().getColor(ColorResources.ifttt_black));
	}

	protected DoSettingsController createController() {
		return new DoSettingsController(this);
	}

	@Override
	public void setTitle(CharSequence title) {
		// The controller is null until createController returns, so titles set earlier are
		// dropped; super.setTitle is never called.
		if (controller != null) {
			controller.setToolbarTitle(title);
		}
	}

	protected boolean isExitBlocked() {
		return false;
	}

	@Override
	public void onBackPressed() {
		if (!isExitBlocked()) {
			super.onBackPressed();
		}
	}

	@Override
	public void finish() {
		// While exit is blocked, finish does nothing and the activity stays open.
		if (!isExitBlocked()) {
			super.finish();
			WebNavigator.applyBackTransition(this);
		}
	}
}
