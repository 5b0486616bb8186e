/*
 * Waits for the thumbnail's next pre-draw pass to learn its laid-out width. It records that width
 * on the holder so later binds load at once, then removes itself so it runs only once, and starts
 * the load. Returning true lets the frame draw.
 */
package com.valvidor.lib.dolib.controller;

import android.view.ViewTreeObserver;

import com.valvidor.lib.object.CollectionFeature;

class ThumbnailPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CollectionsAdapter adapter;
    final CollectionViewHolder holder;
    final CollectionFeature feature;

    ThumbnailPreDrawListener(CollectionsAdapter adapter, CollectionViewHolder holder, CollectionFeature feature) {
        this.adapter = adapter;
        this.holder = holder;
        this.feature = feature;
    }

    @Override
    public boolean onPreDraw() {
        holder.imageWidth = holder.imageView.getWidth();
        holder.preDrawListener = null;
        holder.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        CollectionsAdapter.loadThumbnail(holder, feature);
        return true;
    }
}
