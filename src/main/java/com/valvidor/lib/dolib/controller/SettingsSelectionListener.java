/*
 * Maps each settings row click to a SettingsPresenter action: the intro screen, options, channels,
 * the feedback dialog, store rating or the sign-out confirmation.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.apps.SettingsOption;
import com.valvidor.lib.apps.SettingsOptionCallback;
import com.valvidor.lib.apps.SettingsPresenter;
import com.valvidor.lib.dolib.activity.IntroActivity;

class SettingsSelectionListener implements SettingsOptionCallback {

	final DoSettingsController settings;

	SettingsSelectionListener(DoSettingsController controller) {
		settings = controller;
	}

	@Override public void onOptionClicked(SettingsOption item) {
		// A new presenter is created for each click.
		SettingsPresenter settingsPresenter = new SettingsPresenter(settings.activity);
		switch (item) {
		case INTRO:
			settingsPresenter.openScreen(IntroActivity.class);
			break;
		case OPTIONS:
			settingsPresenter.openOptions();
			break;
		case CHANNELS:
			settingsPresenter.openChannels();
			break;
		case FEEDBACK:
			settingsPresenter.showFeedback(settings.activity.getFragmentManager());
			break;
		case RATE:
			settingsPresenter.openRateMarket();
			break;
		case SIGN_OUT:
			// Passes the controller's callbacks so that the loading view and the sign-out cleanup
			// respond to the confirmation flow.
			settingsPresenter.confirmSignOut(settings.getSettingsCallbacks());
			break;
		default:
			// Any option without a case here fails at once with its name in the message.
			throw new IllegalStateException("Setting not currently supported: " + item);
		}
	}
}
