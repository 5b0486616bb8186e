/*
 * Supplies the base intro activity with its layout, pager, loading view and dot indicator. It uses
 * an IntroPagerController whose page callbacks go to IntroDoCardCallbacks, and the page count
 * depends on whether the intro flow plays.
 */
package com.valvidor.lib.dolib.activity;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.valvidor.lib.activity.AbsIntroActivity;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.controller.onboarding.intro.IntroPagerController;
import com.valvidor.lib.dolib.controller.onboarding.intro.IntroPagerHost;
import com.valvidor.lib.views.InterceptViewPager;
import com.valvidor.lib.views.ViewPagerDotIndicator;

public class IntroActivity extends AbsIntroActivity  {
	private final IntroPagerHost pageListener = new IntroDoCardCallbacks(this);

	@Override
	protected int getPageCount(boolean playIntroFlow) {
		// The intro flow adds one page.
		return playIntroFlow ? 5 : 4;
	}

	@Override
	protected void setUpViews(boolean playIntroFlow) {
		setContentView(LayoutRes.activity_intro_do);
		viewPager = (InterceptViewPager)findViewById(ResourceIds.intro_do_pager);
		// With at most five pages, a limit of 4 keeps every page created.
		viewPager.setOffscreenPageLimit(4);
		pagerAdapter = new IntroPagerController(this, viewPager, playIntroFlow, pageListener, this, false);
		viewPager.setAdapter(pagerAdapter);

		// FLAG_FULLSCREEN hides the status bar during the intro.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected ViewGroup getLoadingView() {
		return (ViewGroup)findViewById(ResourceIds.intro_do_loading);
	}

	@Override
	protected ViewPagerDotIndicator getDotIndicator() {
		return (ViewPagerDotIndicator)findViewById(ResourceIds.intro_do_view_pager_indicator);
	}
}
