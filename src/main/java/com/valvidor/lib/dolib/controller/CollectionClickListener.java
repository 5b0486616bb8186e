/*
 * Opens details for the tapped collection, serializing its feature to JSON. It reads the holder's
 * adapter position at click time, so a recycled or moved holder opens its current item.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

import com.valvidor.lib.dolib.ActivityNavigator;

class CollectionClickListener implements View.OnClickListener {
    final CollectionsAdapter adapter;
    final CollectionViewHolder holder;

    CollectionClickListener(CollectionsAdapter adapter, CollectionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startCollectionDetails(this.adapter.activity, this.adapter.features.get(this.holder.getAdapterPosition()).toGsonString(), 17);
    }
}
