/*
 * Horizontal, centred row of DotView children keyed by string tags, with a LayoutTransition so dot
 * additions and removals animate. Dot size and spacing come from XML attributes or default
 * dimensions. addDot inserts a configured dot in the middle of the row, removeDot marks a dot
 * finished without removing its view, and clear empties the row.
 */
package com.valvidor.lib.views.status;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvidor.lib.Dimens;
import com.valvidor.lib.Styleables;

import java.util.ArrayList;

public class StatusDotsView extends LinearLayout {
    /**
     * Each tag passed to addDot is appended here; removeDot and clear do not change the list.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Counts dots added and not yet marked finished; clear uses it to decide whether to remove
     * views.
     */
    private int dotCount;
    private int dotSize;
    private int dotSpacing;

    public StatusDotsView(Context context) {
        super(context);
        init(context, null);
    }

    public StatusDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StatusDotsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutTransition(new LayoutTransition());
        dotCount = 0;

        Resources resources = context.getResources();
        // Without attributes both sizes come from the default dimensions and no TypedArray is
        // obtained.
        if (attrs == null) {
            dotSize = resources.getDimensionPixelSize(Dimens.status_dots_default_dot_size);
            dotSpacing = resources.getDimensionPixelSize(Dimens.status_dots_default_padding);
            return;
        }

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, Styleables.StatusDots, 0, 0);
        try {
            dotSize = attributes.getDimensionPixelSize(Styleables.StatusDots_dotSize, resources.getDimensionPixelSize(Dimens.status_dots_default_dot_size));
            dotSpacing = attributes.getDimensionPixelSize(Styleables.StatusDots_dotSpacing, resources.getDimensionPixelSize(Dimens.status_dots_default_padding));
        } finally {
            attributes.recycle();
        }
    }

    public void addDot(String tag, int color) {
        DotView statusDotView = new DotView(getContext());
        statusDotView.setTag(tag);
        // The dot view is dotSize square, and dotSpacing becomes the DotView's padding rather than
        // a margin between views.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dotSize, dotSize);
        statusDotView.setLayoutParams(params);
        statusDotView.configure(dotSize, dotSpacing, color);
        // Index getChildCount()/2 puts each new dot in the middle: with 3 dots it goes to index 1,
        // with none it becomes the first child.
        addView(statusDotView, getChildCount() / 2);
        tags.add(tag);
        dotCount++;
    }

    public void removeDot(String tag) {
        // With duplicate tags only the view findViewWithTag returns is marked; an unknown tag does
        // nothing.
        DotView dotView = (DotView) findViewWithTag(tag);
        if (dotView != null) {
            dotView.setFinished();
            dotCount--;
        }
    }

    public void clear() {
        // Guarded by dotCount, so after adding two dots and removing both, dotCount is 0 and
        // clear() leaves both finished views in place.
        if (dotCount > 0) {
            removeAllViews();
            dotCount = 0;
        }
    }
}
