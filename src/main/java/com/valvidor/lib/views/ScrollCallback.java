package com.valvidor.lib.views;

/**
 * dx and dy carry the change in position.
 */
public interface ScrollCallback {
    /**
     * Callback when view is scrolled
     */
    void onScrollChanged(int x, int y, int dx, int dy);
}
