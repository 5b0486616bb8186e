/*
 * Turns adapter change notifications into a redraw and relayout of the list; a change sets the
 * list's dataChanged flag, while invalidation resets the list first.
 */
package com.valvidor.lib.views;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    AdapterDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // Uses the list as the lock, as scroll updates in GestureListener do.
        synchronized(listView) {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.resetView();
        listView.invalidate();
        listView.requestLayout();
    }
}
