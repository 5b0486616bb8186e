/*
 * Holds a collection row whose whole item view is a ForegroundImageView. It also stores the
 * measured image width (-1 until measured) and any pre-draw listener still waiting for that
 * measurement.
 */
package com.valvidor.lib.dolib.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valvidor.lib.views.ForegroundImageView;

public class CollectionViewHolder extends RecyclerView.ViewHolder {
    public final ForegroundImageView imageView;

    public ViewTreeObserver.OnPreDrawListener preDrawListener;
    public int imageWidth;

    public CollectionViewHolder(View itemView) {
        super(itemView);
        this.imageView = (ForegroundImageView) itemView;
        this.preDrawListener = null;
        this.imageWidth = -1;
    }
}
