package com.valvidor.dobutton;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.dobutton.hover.HoverOptionsController;
import com.valvidor.lib.dolib.controller.DoSettingsController;

/**
 * Adds the floating buttons' row to the settings; the row puts their options in place of the list.
 */
class ButtonSettingsController extends DoSettingsController implements View.OnClickListener {

	private final HoverOptionsController hoverOptions = new HoverOptionsController();

	ButtonSettingsController(Activity activity) {
		super(activity);
		View row = findView(R.id.settings_hover_options);
		row.setVisibility(View.VISIBLE);
		row.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		showHoverOptions();
	}

	void showHoverOptions() {
		hoverOptions.inflateView((ViewGroup) getContentView());
		addOptions(hoverOptions.getContentView(), getContentView().getContext().getString(R.string.settings_hover_options));
		hoverOptions.registerReceivers();
	}

	void hideHoverOptions() {
		hoverOptions.unregisterReceivers();
		removeOptions();
	}
}
