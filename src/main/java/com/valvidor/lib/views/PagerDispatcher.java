package com.valvidor.lib.views;

import com.valvidor.lib.views.intro.PageChangeListener;

class PagerDispatcher implements PageChangeListener {
    final InterceptInnerViewPager pager;

    PagerDispatcher(InterceptInnerViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every event is forwarded to all listeners in list order.
        for (PageChangeListener listener : pager.listeners) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage is stored before listeners run, so they can read the new page.
        pager.currentPage = position;
        for (PageChangeListener listener : pager.listeners) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (PageChangeListener listener : pager.listeners) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
