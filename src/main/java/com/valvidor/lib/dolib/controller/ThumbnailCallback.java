/*
 * Restores the thumbnail's MATCH_PARENT height when Picasso finishes, whether loading succeeded or
 * failed, undoing the temporary height from loadThumbnail.
 */
package com.valvidor.lib.dolib.controller;

import com.squareup.picasso.Callback;

final class ThumbnailCallback implements Callback {
    final CollectionViewHolder holder;

    ThumbnailCallback(CollectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        CollectionsAdapter.resetHeight(holder);
    }

    @Override
    public void onError() {
        CollectionsAdapter.resetHeight(holder);
    }
}
