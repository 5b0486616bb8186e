package com.valvidor.lib.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.lib.DrawableIds;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.controller.onboarding.intro.IntroFinishListener;
import com.valvidor.lib.dolib.controller.onboarding.intro.IntroPagerController;
import com.valvidor.lib.views.InterceptViewPager;
import com.valvidor.lib.views.ViewPagerDotIndicator;
import com.valvidor.lib.views.intro.DoIntroPhone;

/**
 * The intro pager screen. Subclasses build the views; this base wires the dots to the pages, holds
 * the floating card and ends the screen from the last page. The extra
 * "com.valvidor.core.login.show_login" (true by default) plays the full intro flow.
 */
public abstract class AbsIntroActivity extends AppCompatActivity implements IntroFinishListener {

    public static final String EXTRA_SHOW_LOGIN = "com.valvidor.core.login.show_login";

    protected InterceptViewPager viewPager;
    protected IntroPagerController pagerAdapter;
    public DoIntroPhone card;

    protected abstract int getPageCount(boolean playIntroFlow);

    protected abstract void setUpViews(boolean playIntroFlow);

    protected abstract ViewGroup getLoadingView();

    protected abstract ViewPagerDotIndicator getDotIndicator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean playIntroFlow = getIntent().getBooleanExtra(EXTRA_SHOW_LOGIN, true);
        setUpViews(playIntroFlow);
        card = (DoIntroPhone) findViewById(ResourceIds.do_intro_phone_phone);
        getLoadingView().setVisibility(View.GONE);

        final ViewPagerDotIndicator dots = getDotIndicator();
        dots.addDots(DrawableIds.intro_progress_dot_selector_do, getPageCount(playIntroFlow));
        dots.setCurrentPage(0);
        viewPager.addOnPageChangeListener(new DotPageListener(dots));
    }

    @Override
    public void onIntroFinished() {
        setResult(RESULT_OK);
        finish();
    }
}
