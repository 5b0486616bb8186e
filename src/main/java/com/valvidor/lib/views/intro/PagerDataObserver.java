/*
 * Forwards both change and invalidation of the adapter's data set to the pager's dataSetChanged
 * and treats them the same.
 */
package com.valvidor.lib.views.intro;

import android.database.DataSetObserver;

class PagerDataObserver extends DataSetObserver {
	final IntroCustomViewPager pager;

	PagerDataObserver(IntroCustomViewPager pager) {
		this.pager = pager;
	}

	@Override
    public void onChanged() {
		pager.dataSetChanged();
	}

	@Override
    public void onInvalidated() {
		pager.dataSetChanged();
	}
}
