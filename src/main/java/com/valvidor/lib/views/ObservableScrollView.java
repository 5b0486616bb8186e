/*
 * Scroll view that passes each scroll offset change to one optional listener, after the superclass
 * has handled it.
 */
package com.valvidor.lib.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    /**
     * Null until set; while null, changes are not forwarded.
     */
    private ScrollChangedListener scrollListener;
    
    public ObservableScrollView(Context context) {
        super(context);
        scrollListener = null;
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollListener = null;
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollListener = null;
    }

    /**
     * This superclass constructor exists only from Lollipop; the listener field keeps its default
     * null here.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnScrollChangedListener(ScrollChangedListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The listener gets the same new and old offsets that the superclass received.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(x, y, oldx, oldy);
        }
    }
}
