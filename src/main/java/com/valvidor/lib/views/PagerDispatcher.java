/*
 * Forwards each ViewPager page event to every listener in the pager's pageChangeListeners, in list
 * order, and records the selected page.
 */
package com.valvidor.lib.views;

import android.support.v4.view.ViewPager;

class PagerDispatcher implements ViewPager.OnPageChangeListener {
    final InterceptInnerViewPager pager;

    PagerDispatcher(InterceptInnerViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With an empty list, scroll events are simply dropped.
        for (ViewPager.OnPageChangeListener listener : pager.pageChangeListeners) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the listeners run, so they read the new currentPage.
        pager.currentPage = position;
        for (ViewPager.OnPageChangeListener listener : pager.pageChangeListeners) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (ViewPager.OnPageChangeListener listener : pager.pageChangeListeners) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
