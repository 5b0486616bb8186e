/*
 * Holds the skip flags and passes each item's adapter position to applyOffsets, which subclasses
 * implement to fill outRect.
 */
package com.valvidor.lib.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final boolean skipFirst;
    private final boolean skipLast;

    public SpacingItemDecoration(boolean skipFirst, boolean skipLast) {
        this.skipFirst = skipFirst;
        this.skipLast = skipLast;
    }

    public boolean isSkipFirst() {
        return skipFirst;
    }

    public boolean isSkipLast() {
        return skipLast;
    }

    /**
     * With skipFirst, adapter position 0 returns early and keeps outRect as given; skipLast is not
     * checked here.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Skipping space calculation of first view
        if (skipFirst && parent.getChildAdapterPosition(view) == 0) {
            return;
        }

        applyOffsets(parent.getChildAdapterPosition(view), outRect, parent);
    }

    /**
     * viewPosition is RecyclerView.NO_POSITION when the view has no adapter position.
     */
    protected abstract void applyOffsets(int viewPosition, Rect outRect, RecyclerView parent);

}
