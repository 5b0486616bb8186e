package com.valvidor.lib.dolib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvidor.lib.dolib.IntroResources;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;
import com.valvidor.lib.views.ViewPagerDotIndicator;
import com.valvidor.lib.views.intro.DoIntroPhoneContent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The intro opened from settings, and the launcher's full one: the button app's pages, the phone
 * stepping with them, the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class IntroActivityTest {

    /**
     * The qualifiers fix the screen size, so content.getWidth() is the same on every run and the
     * slide offsets below can be compared with it.
     */
    @Test
    public void pagesThroughTheButtonIntroAndTheLastPageEndsIt() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Opened from settings, the intro is the button app's, without the welcome page.
        settings.findViewById(ResourceIds.do_settings_intro).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        settle();
        ViewPager pager = (ViewPager) activity.findViewById(ResourceIds.intro_do_pager);
        ViewPagerDotIndicator dots = (ViewPagerDotIndicator) activity.findViewById(ResourceIds.intro_do_view_pager_indicator);
        ViewGroup content = (ViewGroup) activity.findViewById(ResourceIds.do_intro_phone_content);
        ViewGroup overlay = (ViewGroup) activity.findViewById(ResourceIds.do_intro_phone_overlay);
        String[] descriptions = context.getResources().getStringArray(IntroResources.intro_do_descriptions_array_button);
        String[] names = context.getResources().getStringArray(IntroResources.intro_do_button_names);

        // Three described pages, then the end page.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.intro_do_loading).getVisibility());
        for (int i = 0; i < names.length; i++) {
            // Child 0 of both the overlay and the phone content is not a named card; the named
            // ones start at child 1.
            assertEquals(names[i], ((RecipeDoCardView) overlay.getChildAt(1 + i)).getCardName());
            assertEquals(names[i], ((TextView) content.getChildAt(1 + i).findViewById(ResourceIds.intro_button_example_title)).getText().toString());
        }
        // The steps go forward, back to 0 and forward again, so the phone must slide both ways and
        // each page's state must not depend on the path taken to it.
        int[] pages = {0, 1, 2, 3, 2, 1, 0, 1, 2, 3};
        for (int page : pages) {
            pager.setCurrentItem(page, false);
            settle();
            // Pages are tagged with their index.
            View shown = pager.findViewWithTag(page);
            View done = shown.findViewById(ResourceIds.intro_navigation);
            assertTrue(dots.getChildAt(page).isSelected());
            if (page < 3) {
                assertEquals(descriptions[page], ((TextView) shown.findViewById(ResourceIds.do_intro_description_text)).getText().toString());
                // Each page moves the content one width further left: on page 2 with width w,
                // child 1 sits at -2w.
                assertEquals(-page * content.getWidth(), content.getChildAt(1).getLeft());
                assertEquals(1f, activity.card.getAlpha(), 0f);
                assertEquals(View.GONE, done.getVisibility());
            } else {
                // On the end page the card is hidden and the done control shows. The phone's
                // offset is not checked here.
                assertEquals(0f, activity.card.getAlpha(), 0f);
                assertEquals(View.VISIBLE, done.getVisibility());
            }
        }
        assertFalse(activity.isFinishing());
        pager.findViewWithTag(3).findViewById(ResourceIds.intro_navigation).performClick();
        // Only the done control on the end page finishes the intro.
        assertTrue(activity.isFinishing());
    }

    /** The launcher's full intro opens on a welcome page; the phone then shows the slide that each page tells of. */
    @Test
    public void theFullIntroWelcomesFirstAndThePhoneKeepsStepWithTheText() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        settle();
        ViewPager pager = (ViewPager) activity.findViewById(ResourceIds.intro_do_pager);
        ViewGroup content = (ViewGroup) activity.findViewById(ResourceIds.do_intro_phone_content);
        String[] descriptions = activity.getResources().getStringArray(IntroResources.intro_do_descriptions_array_button);

        // The full intro's page 0 is the welcome page, so description i appears on page i + 1.
        for (int page : new int[] {0, 1, 2, 3, 2, 1, 0, 1}) {
            pager.setCurrentItem(page, false);
            settle();
            String text = ((TextView) pager.findViewWithTag(page).findViewById(ResourceIds.do_intro_description_text)).getText().toString();
            assertEquals(page == 0 ? activity.getString(StringIds.intro_do_button_description) : descriptions[page - 1], text);
            // The phone stays on the first slide for pages 0 and 1. Page 3 with width w puts child
            // 1 at -2w.
            assertEquals(-Math.max(page - 1, 0) * content.getWidth(), content.getChildAt(1).getLeft());
        }
    }

    /** A slide asked for before the phone's content was measured doesn't stop the later ones. */
    @Test
    public void thePhoneSlidesAfterASlideAskedForBeforeItsFirstLayout() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).create();
        DoIntroPhoneContent content = (DoIntroPhoneContent) controller.get().findViewById(ResourceIds.do_intro_phone_content);
        // Before the first layout the width is unknown, so the slide is refused and reports false.
        assertFalse(content.slideBy(1));
        controller.start().resume().visible();
        settle();

        // Once laid out, the same request slides and reports true.
        assertTrue(content.slideBy(1));
        settle();
        assertEquals(-content.getWidth(), content.getChildAt(1).getLeft());
    }

    private static void settle() {
        // Advances the main looper two seconds so that posted work and animations run through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
