/*
 * Lays out HorizontalListView in a real activity at mdpi, where px equal dp, with fixed 100 by 50
 * px TextView items, then checks the centering of a selected item, wrap-content height and
 * behaviour without an adapter. The list helper builds the screen, records every reported
 * selection into the selected field, and idles the main looper so layout runs before any check.
 */
package com.valvidor.lib.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** On a 400 px wide screen, items 100 px wide: item n is centered at scroll n * 100 - 150. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h640dp-mdpi")
public class HorizontalListViewTest {
    /**
     * Entries "position text", appended by the listener in the order selections are reported.
     */
    private final List<String> selected = new ArrayList<>();

    /** A list of the given height on a screen, with the given number of items. */
    private HorizontalListView list(int height, int items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        HorizontalListView list = new HorizontalListView(activity);
        // Full width and the requested height, which may be WRAP_CONTENT.
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        activity.setContentView(content);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items; i++) {
            names.add("item " + i);
        }
        list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected.add(position + " " + ((TextView) view).getText());
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Resource 0 is never inflated, because getView builds each item itself.
        list.setAdapter(new ArrayAdapter<String>(activity, 0, names) {
            @Override public View getView(int position, View recycled, ViewGroup parent) {
                TextView item = new TextView(parent.getContext());
                item.setText(getItem(position));
                // Every item is 100 px wide and 50 px high, which the centering and height checks
                // rely on.
                item.setWidth(100);
                item.setHeight(50);
                return item;
            }
        });
        layOut();
        return list;
    }

    private static void layOut() {
        // Runs layout passes and posted work for 500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theLastItemOfAListThatFitsTheScreenIsCenteredAndReportedWithItsPosition() {
        HorizontalListView list = list(50, 3);
        // A second layout is needed for the selection to scroll into place and be reported.
        list.setSelection(2);
        layOut();

        // Only this entry is recorded, so setting the adapter and the first layout reported no
        // selection.
        assertEquals(List.of("2 item 2"), selected);
        // Item 2 is centered at scroll 2 * 100 - 150 = 50, so its left edge at 200 shows at 200 -
        // 50 = 150, centering the 100 px item on the 400 px screen.
        assertEquals(150, list.getChildAt(2).getLeft());
    }

    @Test
    public void aWrapContentListTakesTheHeightOfItsItems() {
        HorizontalListView list = list(ViewGroup.LayoutParams.WRAP_CONTENT, 3);

        // Three items 50 px high side by side give a list 50 px high.
        assertEquals(50, list.getHeight());
        assertEquals(50, list.getChildAt(0).getHeight());
    }

    /** Touched before it has an adapter, and emptied by a null one, the list stays up. */
    @Test
    public void withoutAnAdapterTheListTakesTouchesAndShowsNothing() {
        // Never given an adapter or laid out; an ACTION_DOWN at (10, 10) must not throw.
        HorizontalListView list = new HorizontalListView(Robolectric.buildActivity(Activity.class).setup().get());
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));

        list = list(50, 3);
        // A null adapter must leave no children after the next layout.
        list.setAdapter(null);
        layOut();
        assertEquals(0, list.getChildCount());
    }
}
