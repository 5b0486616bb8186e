/*
 * Links the browse pager to BrowseRecipesActivity. Selecting a page calls selectTab, which updates
 * the tab check marks and analytics. Any scroll movement first hides the soft keyboard.
 */
package com.valvidor.lib.dolib.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class BrowsePageChangeListener implements ViewPager.OnPageChangeListener {
	final BrowseRecipesActivity activity;
	BrowsePageChangeListener(BrowseRecipesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// This runs on every scroll callback, but it only acts while some view holds focus.
		View currentFocus = activity.getCurrentFocus();
		if (currentFocus != null) {
			currentFocus.clearFocus();
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flag 0 hides the keyboard even if it was shown explicitly.
			imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
		}
	}

	@Override
	public void onPageSelected(int i) {
		activity.selectTab(i);
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}
}
