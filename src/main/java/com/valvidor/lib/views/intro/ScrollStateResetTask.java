/*
 * Runnable that sets the pager's scroll state to 0 and then calls completeScroll on it.
 */
package com.valvidor.lib.views.intro;

class ScrollStateResetTask implements Runnable {
	final IntroCustomViewPager pager;

	ScrollStateResetTask(final IntroCustomViewPager pager) {
		this.pager = pager;
	}

	@Override
    public void run() {
		pager.setScrollState(0);
		pager.completeScroll();
	}
}
