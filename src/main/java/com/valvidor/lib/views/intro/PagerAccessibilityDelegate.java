package com.valvidor.lib.views.intro;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat
{
	final IntroCustomViewPager pager;

	PagerAccessibilityDelegate(final IntroCustomViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(host, event);
		event.setClassName(IntroCustomViewPager.class.getName());
		final AccessibilityRecordCompat recordCompat = AccessibilityRecordCompat.obtain();
		recordCompat.setScrollable(hasMultiplePages());
		if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && pager.adapter != null) {
			recordCompat.setItemCount(pager.adapter.getCount());
			recordCompat.setFromIndex(pager.currentItem);
			recordCompat.setToIndex(pager.currentItem);
		}
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		info.setClassName(IntroCustomViewPager.class.getName());
		info.setScrollable(hasMultiplePages());
		if (pager.canScrollHorizontally(1)) {
			info.addAction(4096);
		}
		if (pager.canScrollHorizontally(-1)) {
			info.addAction(8192);
		}
	}

	@Override
	public boolean performAccessibilityAction(View host, int action, Bundle args) {
		if (super.performAccessibilityAction(host, action, args)) {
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

	private boolean hasMultiplePages() {
		return pager.adapter != null && pager.adapter.getCount() > 1;
	}
}
