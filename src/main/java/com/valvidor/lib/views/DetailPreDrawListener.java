/*
 * One-shot pre-draw hook that copies the if-then container's measured size into the detail view's
 * offsets and into the do container's layout size.
 */
package com.valvidor.lib.views;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class DetailPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final DetailRecipeView detailView;

    DetailPreDrawListener(DetailRecipeView detailView) {
        this.detailView = detailView;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so it runs only once, even though the layout change below triggers another
        // pass; it must be registered on this view's observer for the removal to take effect.
        detailView.actionIconContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        detailView.offsetLeft = detailView.ifThenContainer.getWidth();
        detailView.offsetTop = detailView.ifThenContainer.getHeight();

        // Give the do container the measured size of the if-then container
        ViewGroup.LayoutParams params = detailView.doContainer.getLayoutParams();
        params.width = detailView.offsetLeft;
        params.height = detailView.offsetTop;
        detailView.doContainer.setLayoutParams(params);

        // Returning false cancels this frame, so the view is drawn again with the new size.
        return false;
    }
}
