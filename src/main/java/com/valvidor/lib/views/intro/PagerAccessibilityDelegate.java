/*
 * Accessibility delegate for IntroCustomViewPager that reads the pager's adapter and currentItem
 * fields directly. It marks the pager scrollable only when there are two or more pages. It offers
 * the forward and backward scroll action codes only when the pager can move in that direction. It
 * performs those actions by stepping currentItem by one.
 */
package com.valvidor.lib.views.intro;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.a.aj;
import android.support.v4.view.a.g;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat
{
	final IntroCustomViewPager pager;

	PagerAccessibilityDelegate(final IntroCustomViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void d(View host, AccessibilityEvent event) {
		super.d(host, event);
		event.setClassName(IntroCustomViewPager.class.getName());
		final aj recordCompat = aj.a();
		recordCompat.a(hasMultiplePages());
		if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && pager.adapter != null) {
			recordCompat.a(pager.adapter.getCount());
			recordCompat.b(pager.currentItem);
			recordCompat.c(pager.currentItem);
		}
	}

	@Override
	public void a(View host, g info) {
		super.a(host, info);
		info.b(IntroCustomViewPager.class.getName());
		info.i(hasMultiplePages());
		if (pager.canScrollHorizontally(1)) {
			info.a(4096);
		}
		if (pager.canScrollHorizontally(-1)) {
			info.a(8192);
		}
	}

	@Override
	public boolean a(View host, int action, Bundle args) {
		// The superclass gets the first chance at the action; only the two scroll codes are
		// handled here, and any other action returns false.
		if (super.a(host, action, args)) {
			return true;
		}
		switch (action) {
			// scroll forward
			case 4096:
				if (pager.canScrollHorizontally(1)) {
					pager.setCurrentItem(pager.currentItem + 1);
					return true;
				}
				return false;

			// scroll backward
			case 8192:
				if (pager.canScrollHorizontally(-1)) {
					pager.setCurrentItem(pager.currentItem - 1);
					return true;
				}
				return false;
		}
		return false;
	}

	/**
	 * False for a null adapter and for page counts of 0 or 1.
	 */
	private boolean hasMultiplePages() {
		return pager.adapter != null && pager.adapter.getCount() > 1;
	}
}
