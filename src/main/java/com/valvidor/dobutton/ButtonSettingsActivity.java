package com.valvidor.dobutton;

import android.os.Bundle;

import com.valvidor.lib.dolib.activity.SettingsActivity;
import com.valvidor.lib.dolib.controller.DoSettingsController;

/**
 * The button app's settings: the library's settings plus the floating buttons' options, shown at
 * once when the intent asks for them with GO_TO_HOVERING_SETTINGS.
 */
public class ButtonSettingsActivity extends SettingsActivity {

	private ButtonSettingsController controller;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra("com.valvidor.lib.GO_TO_HOVERING_SETTINGS", false)) {
			// controller must already have been set by createController, since it is only read
			// after super.onCreate.
			controller.showHoverOptions();
		}
	}

	@Override
	protected DoSettingsController createController() {
		controller = new ButtonSettingsController(this);
		return controller;
	}

	/**
	 * While the floating buttons' options show, back and the toolbar's arrow close them instead.
	 */
	@Override
	protected boolean isExitBlocked() {
		if (controller.isOptionsShown()) {
			controller.hideHoverOptions();
			// True keeps the screen open; false lets the exit go on.
			return true;
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// The options' receivers are unregistered before the screen goes.
		if (controller.isOptionsShown()) {
			controller.hideHoverOptions();
		}
		super.onDestroy();
	}
}
