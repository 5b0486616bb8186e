/*
 * Settings actions that show and hide the settings loading view, clear the app's preferences after
 * sign-out, and close the activity on restart.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

import com.valvidor.lib.apps.SettingsActions;
import com.valvidor.lib.dolib.DoPreferences;

class SettingsCallbacks implements SettingsActions {

	final DoSettingsController settings;

	SettingsCallbacks(DoSettingsController controller) {
		settings = controller;
	}

	@Override public void onStart() {
		settings.loadingView.setVisibility(View.VISIBLE);
	}

	@Override public void onFinish() {
		settings.loadingView.setVisibility(View.GONE);
	}

	@Override public void onSignedOut() {
		// The owner's hook runs before the preferences are cleared.
		settings.onOptionsChanged();
		DoPreferences.clearPrefs(settings.activity);
	}

	@Override public void onRestart() {
		settings.activity.finish();
	}
}
