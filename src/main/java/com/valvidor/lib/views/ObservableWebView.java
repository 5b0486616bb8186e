package com.valvidor.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scroll changes to one listener, like ObservableScrollView.
 */
public class ObservableWebView extends WebView {
    private ScrollCallback scrollCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A new call replaces the previous listener, and null stops callbacks.
     */
    public void setOnScrollChangedListener(ScrollCallback callback) {
        scrollCallback = callback;
    }

    /**
     * The listener gets the new position and the change since the old one.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Super runs first, so the WebView's own scroll handling comes before the listener.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollCallback != null) {
            // The last two arguments are deltas, not old positions. For example, scrolling from y
            // 100 to y 140 reports 40.
            scrollCallback.onScrollChanged(x, y, x - oldx, y - oldy);
        }
    }
}
