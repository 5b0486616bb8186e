/*
 * Scroll listener that recolors the account bar on every scroll change of the settings list.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.views.ScrollChangedListener;

class SettingsScrollListener implements ScrollChangedListener {

	final DoSettingsController owner;

	SettingsScrollListener(DoSettingsController controller) {
		owner = controller;
	}

	/**
	 * The offsets are ignored; the color is recomputed from the scroll view's current state.
	 */
	@Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
		owner.updateAccountBarColor();
	}
}
