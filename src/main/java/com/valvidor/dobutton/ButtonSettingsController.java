package com.valvidor.dobutton;

import android.app.Activity;
import android.view.ViewGroup;

import com.valvidor.dobutton.hover.HoverOptionsController;
import com.valvidor.lib.dolib.controller.DoSettingsController;

/**
 * The settings with the floating buttons' options, which ButtonSettingsActivity puts in place of the list.
 */
class ButtonSettingsController extends DoSettingsController {

	private final HoverOptionsController hoverOptions = new HoverOptionsController();

	ButtonSettingsController(Activity activity) {
		super(activity);
	}

	void showHoverOptions() {
		// Receivers are registered only after the options view is added; hideHoverOptions undoes
		// these steps in reverse order.
		hoverOptions.inflateView((ViewGroup) getContentView());
		addOptions(hoverOptions.getContentView(), getContentView().getContext().getString(R.string.settings_hover_options));
		hoverOptions.registerReceivers();
	}

	void hideHoverOptions() {
		hoverOptions.unregisterReceivers();
		removeOptions();
	}
}
