package com.valvidor.lib.dolib.controller.onboarding.intro;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvidor.lib.DoIntroType;
import com.valvidor.lib.IntroAppProvider;
import com.valvidor.lib.controller.intro.IntroCardDataFactory;
import com.valvidor.lib.R;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.views.InterceptViewPager;

/**
 * The intro's pages: an optional welcome page, one page per slide of the phone with the app's
 * texts, and a last page whose button ends the intro. Tells the host when the pages move.
 */
public class IntroPagerController extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Slide pages only; getCount adds the last page, plus the welcome page when the intro flow
     * plays.
     */
    private static final int SLIDE_COUNT = 3;
    // The welcome page's text of each DoIntroType, in its order.
    private static final int[] WELCOME_TEXTS = {StringIds.intro_do_button_description,
            StringIds.intro_do_camera_description, StringIds.intro_do_note_description};

    private final Activity activity;
    private final boolean playIntroFlow;
    private final IntroPagerHost host;
    private final IntroFinishListener finishListener;
    private final DoIntroType introType;
    private int currentPage;

    /**
     * swipeDisabled is inverted into the pager's swipe flag, and this adapter listens to the
     * pager's page changes.
     */
    public IntroPagerController(Activity activity, InterceptViewPager viewPager, boolean playIntroFlow,
            IntroPagerHost host, IntroFinishListener finishListener, boolean swipeDisabled) {
        this.activity = activity;
        this.playIntroFlow = playIntroFlow;
        this.host = host;
        this.finishListener = finishListener;
        // The intro type is read once, so the texts follow the type current when the controller
        // was built.
        this.introType = IntroAppProvider.get(activity).getDoIntroType();
        viewPager.setSwipeEnabled(!swipeDisabled);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        // With the welcome page there are five pages (welcome, three slides, last); without it
        // there are four.
        return SLIDE_COUNT + (playIntroFlow ? 2 : 1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's own view is the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.view_do_intro_page, container, false);
        TextView description = (TextView) page.findViewById(ResourceIds.do_intro_description_text);
        View navigation = page.findViewById(ResourceIds.intro_navigation);
        // Shifting by one puts the welcome page at slide -1; slide SLIDE_COUNT is the last page,
        // which keeps the layout's own text.
        int slide = playIntroFlow ? position - 1 : position;
        if (slide < 0) {
            // Indexed by ordinal, so WELCOME_TEXTS must follow the declaration order of
            // DoIntroType.
            description.setText(WELCOME_TEXTS[introType.ordinal()]);
        } else if (slide < SLIDE_COUNT) {
            description.setText(IntroCardDataFactory.create(introType, slide).description);
        }
        // Only the last page shows navigation and can finish the intro.
        if (position == getCount() - 1) {
            navigation.setVisibility(View.VISIBLE);
            navigation.setOnClickListener(new FinishClickListener(finishListener));
        }
        page.setTag(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The welcome page shows the phone's first slide, as the first slide's page does.
        boolean welcome = playIntroFlow && Math.min(position, currentPage) == 0;
        // Moving between the welcome page (0) and page 1 sends neither forward nor backward; for
        // example, 1 to 2 sends forward. currentPage starts at 0.
        if (position > currentPage && !welcome) {
            host.onPageForward();
        } else if (position < currentPage && !welcome) {
            host.onPageBackward();
        }
        // Updated only after the comparison, which needs the previous page.
        currentPage = position;
        if (position == getCount() - 1) {
            host.onLastPage();
        } else {
            host.onNotLastPage();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Reported once the scroll comes to rest, after any settling animation.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            host.onScrollSettled();
        }
    }
}
