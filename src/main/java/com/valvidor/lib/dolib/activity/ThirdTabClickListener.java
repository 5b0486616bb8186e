/*
 * Switches the browse pager to page 2 on click; BrowsePageChangeListener then updates the tabs
 * through selectTab.
 */
package com.valvidor.lib.dolib.activity;

import android.view.View;

class ThirdTabClickListener implements View.OnClickListener {
	final BrowseRecipesActivity activity;
	ThirdTabClickListener(BrowseRecipesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(2);
	}
}
