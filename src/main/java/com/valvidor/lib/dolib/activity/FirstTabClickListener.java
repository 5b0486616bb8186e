/*
 * Switches the browse pager to page 0 on click; BrowsePageChangeListener then updates the tabs
 * through selectTab.
 */
package com.valvidor.lib.dolib.activity;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
	final BrowseRecipesActivity activity;
	FirstTabClickListener(BrowseRecipesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(0);
	}
}
