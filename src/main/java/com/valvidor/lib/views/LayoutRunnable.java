/*
 * Wraps one requestLayout call on the list as a Runnable.
 */
package com.valvidor.lib.views;

class LayoutRunnable implements Runnable {
    final HorizontalListView listView;

    LayoutRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
