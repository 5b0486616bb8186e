/*
 * Receives the new and old scroll offsets that ObservableScrollView passes on.
 */
package com.valvidor.lib.views;

public interface ScrollChangedListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
