/*
 * Switches the browse pager to page 1 on click; BrowsePageChangeListener then updates the tabs
 * through selectTab.
 */
package com.valvidor.lib.dolib.activity;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
	final BrowseRecipesActivity activity;
	SecondTabClickListener(BrowseRecipesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(1);
	}
}
