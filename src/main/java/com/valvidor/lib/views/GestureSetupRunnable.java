/*
 * Builds the list's gesture detector from the list's context and gesture listener when run.
 */
package com.valvidor.lib.views;

import android.view.GestureDetector;

class GestureSetupRunnable implements Runnable {
    final HorizontalListView listView;

    GestureSetupRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.gestureDetector = new GestureDetector(listView.getContext(), listView.gestureListener);
    }
}
