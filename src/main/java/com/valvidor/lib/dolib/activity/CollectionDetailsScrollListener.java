/*
 * Refreshes the activity's toolbar on every scroll callback from the attached RecyclerView,
 * whatever the direction or offset.
 */
package com.valvidor.lib.dolib.activity;

import android.support.v7.widget.RecyclerView;

class CollectionDetailsScrollListener extends RecyclerView.OnScrollListener {

    final CollectionDetailsActivity activity;

    CollectionDetailsScrollListener(CollectionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.updateToolbar();
    }
}
