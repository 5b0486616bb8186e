/*
 * Binds a list of CollectionFeature objects to image rows. CollectionsController owns the same
 * list instance, fills it in place and notifies this adapter. A thumbnail load needs the view's
 * width: if the holder has already measured it, the image loads at once; otherwise a
 * ThumbnailPreDrawListener measures on the next draw and then loads. Recycling removes any pending
 * listener and restores the row's height.
 */
package com.valvidor.lib.dolib.controller;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.image.PicassoSingleton;
import com.valvidor.lib.object.CollectionFeature;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.ForegroundImageView;

import java.util.List;

class CollectionsAdapter extends RecyclerView.Adapter<CollectionViewHolder> {
    final Activity activity;
    final List<CollectionFeature> features;

    public CollectionsAdapter(Activity activity, List<CollectionFeature> features) {
        this.activity = activity;
        this.features = features;
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CollectionViewHolder createHolder(ViewGroup parent, int viewType) {
        ForegroundImageView imageView = (ForegroundImageView) LayoutInflater.from(parent.getContext()).inflate(LayoutRes.view_do_collections_list_item, parent, false);
        return new CollectionViewHolder(imageView);
    }

    @Override
    public void onViewRecycled(CollectionViewHolder holder) {
        recycleHolder(holder);
    }

    public void recycleHolder(CollectionViewHolder holder) {
        resetThumbnail(holder);
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Clears the image first so a recycled holder does not show the previous row's picture while
     * the new one loads.
     */
    public void bindHolder(CollectionViewHolder holder, int position) {
        final CollectionFeature feature = features.get(position);

        holder.imageView.setImageDrawable(null);
        // Features with a null or empty id get no thumbnail; their holder is reset instead.
        if (feature.id != null && feature.id.length() > 0) {

            if (holder.imageWidth > 0) {
                loadThumbnail(holder, feature);
            } else {
                holder.preDrawListener = new ThumbnailPreDrawListener(this, holder, feature);
                holder.imageView.getViewTreeObserver().addOnPreDrawListener(holder.preDrawListener);
            }

        } else {
            resetThumbnail(holder);
        }

        // Set tint color
        holder.imageView.setForeground(ColorUtils.createForeground(activity, AppUtils.parseColor(feature.backgroundColor, activity.getResources().getColor(ColorResources.ifttt_gray_medium))));
        holder.imageView.setOnClickListener(new CollectionClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * While loading, the row height is width / 1.9162, e.g. 1080 px wide gives 563 px. Picasso
     * resizes to a width-by-width square and center-crops; ThumbnailCallback restores MATCH_PARENT
     * height on success or error.
     */
    static void loadThumbnail(CollectionViewHolder holder, CollectionFeature feature) {
        holder.imageView.getLayoutParams().height = (int) (holder.imageWidth / 1.9162f);
        holder.imageView.requestLayout();

        PicassoSingleton.getInstance(holder.imageView.getContext()).load(feature.badgeImageRetina)
                .resize(holder.imageWidth, holder.imageWidth).centerCrop().into(holder.imageView,
                new ThumbnailCallback(holder));
    }

    /**
     * Removing a pending pre-draw listener keeps it from loading a stale feature into a holder
     * that has been reused.
     */
    private static void resetThumbnail(CollectionViewHolder holder) {
        resetHeight(holder);
        if (holder.preDrawListener != null) {
            holder.imageView.getViewTreeObserver().removeOnPreDrawListener(holder.preDrawListener);
            holder.preDrawListener = null;
        }
    }

    static void resetHeight(CollectionViewHolder holder) {
        holder.imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.imageView.requestLayout();
    }
}
