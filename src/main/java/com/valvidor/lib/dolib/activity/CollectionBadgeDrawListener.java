/*
 * Sizes the collection hero image once its width is known. Just before the first draw it puts a
 * transparent placeholder in the view and starts loading the feature's badge image into it, then
 * unregisters itself.
 */
package com.valvidor.lib.dolib.activity;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.ViewTreeObserver;

import com.valvidor.lib.image.PicassoSingleton;
import com.valvidor.lib.object.CollectionFeature;

class CollectionBadgeDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final CollectionDetailsActivity activity;
    final CollectionFeature feature;

    CollectionBadgeDrawListener(CollectionDetailsActivity activity, CollectionFeature feature) {
        this.activity = activity;
        this.feature = feature;
    }

    @Override
    public boolean onPreDraw() {
        // The width is read here because layout has already run. For example, width 600 gives a
        // 600x1149 placeholder (600 * 1.9162 = 1149.72, truncated) and a 600x600 center-cropped
        // badge.
        final int measuredWidth = activity.heroImage.getWidth();

        // Set a transparent placeholder with the measured width and a height of 1.9162 times the width.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setColor(Color.TRANSPARENT);
        shapeDrawable.setBounds(0, 0, measuredWidth, (int) (measuredWidth * 1.9162f));
        activity.heroImage.setImageDrawable(shapeDrawable);

        // Load the badge image sized to width x width.
        PicassoSingleton.getInstance(activity.heroImage.getContext())
                .load(feature.badgeImageRetina)
                .resize(measuredWidth, measuredWidth)
                .centerCrop()
                .into(activity.heroImage);

        // Removing the listener keeps later frames from reloading the image, and returning true
        // lets the current draw go ahead.
        activity.heroImage.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
