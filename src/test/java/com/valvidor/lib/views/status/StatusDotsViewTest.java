package com.valvidor.lib.views.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatusDotsViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Converts dp to pixels for the display density, truncating toward zero.
     */
    private int px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Test
    public void dotsGrowFromTheMiddleAndAFinishedDotLeavesAfterItsPulse() {
        StatusDotsView row = new StatusDotsView(context, Robolectric.buildAttributeSet()
                .addAttribute(com.valvidor.lib.R.attr.dotSize, "20dp")
                .addAttribute(com.valvidor.lib.R.attr.dotSpacing, "4dp").build());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(row);
        row.addDot("a", 0xff3366ff);
        row.addDot("b", 0xffff6600);
        row.addDot("c", 0xff00cc66);

        // Each new dot goes into the middle, so after a, b and c the order is b, c, a.
        assertEquals("b", row.getChildAt(0).getTag());
        assertEquals("c", row.getChildAt(1).getTag());
        assertEquals("a", row.getChildAt(2).getTag());
        DotView dot = (DotView) row.findViewWithTag("c");
        assertEquals(px(20), dot.getLayoutParams().width);
        // The drawn size includes the spacing on both sides: 20 dp + 2 × 4 dp = 28 dp.
        assertEquals(px(20) + 2 * px(4), dot.getDotSize());
        assertEquals(0xff00cc66, dot.getColor());

        // The success sound is a 300 ms clip to the shadowed player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        dot.start();
        row.removeDot("c");
        // The front sweep ends with the ring full, the dot pulses and then leaves the row.
        ShadowLooper.idleMainLooper(2100 + 200 + 2000 + 100, TimeUnit.MILLISECONDS);
        assertNull(row.findViewWithTag("c"));
        // Only a and b remain.
        assertEquals(2, row.getChildCount());
        assertSame(row, row.findViewWithTag("a").getParent());
    }
}
