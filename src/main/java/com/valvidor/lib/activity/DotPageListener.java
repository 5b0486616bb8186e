package com.valvidor.lib.activity;

import android.support.v4.view.ViewPager;

import com.valvidor.lib.views.ViewPagerDotIndicator;

/**
 * Selects the dot of the page shown.
 */
class DotPageListener extends ViewPager.SimpleOnPageChangeListener {

    private final ViewPagerDotIndicator dots;

    DotPageListener(ViewPagerDotIndicator dots) {
        this.dots = dots;
    }

    @Override
    public void onPageSelected(int position) {
        dots.setCurrentPage(position);
    }
}
