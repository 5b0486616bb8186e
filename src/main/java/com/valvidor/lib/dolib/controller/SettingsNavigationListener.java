/*
 * Toolbar navigation click handler that closes the settings screen by finishing its activity.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

class SettingsNavigationListener implements View.OnClickListener {

	final DoSettingsController owner;

		SettingsNavigationListener(DoSettingsController controller) {
			owner = controller;
		}

	@Override
	public void onClick(View v) {
		owner.activity.finish();
	}
}
