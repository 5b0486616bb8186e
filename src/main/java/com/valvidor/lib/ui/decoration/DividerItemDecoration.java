/*
 * Spaces RecyclerView items and draws a full-width divider strip under each child of vertical
 * lists. Offsets depend on the layout manager. Multi-span grids and horizontal staggered grids get
 * grid spacing on all four sides. Horizontal linear lists get list spacing on the right, and
 * vertical lists get it at the bottom. The strip height reuses the list spacing, so in a vertical
 * linear list each strip fills the gap its offset reserved.
 */
package com.valvidor.lib.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.valvidor.lib.ColorRes;
import com.valvidor.lib.Dimens;

/**
 * This item decoration provides dividers for RecyclerView.
 */
public class DividerItemDecoration extends SpacingItemDecoration {


    public DividerItemDecoration(boolean skipFirst, boolean skipLast) {
        super(skipFirst, skipLast);
    }

    /**
     * Runs before the children are drawn, so the strips sit beneath the items.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawDividers(c, parent);
    }

    /**
     * Layout managers other than linear, grid or staggered grid leave outRect untouched.
     */
    @Override
    protected void applyOffsets(int viewPosition, Rect outRect, RecyclerView parent) {
        int listSpacing = listSpacing(parent.getContext());

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) parent.getLayoutManager();

            // A GridLayoutManager where getSpanCount() is 1 falls through and is treated like a plain linear
            // list.
            if (llm instanceof GridLayoutManager && ((GridLayoutManager) llm).getSpanCount() > 1) {
                int sp = gridSpacing(parent.getContext());
                outRect.set(sp, sp, sp, sp);
            } else if (llm.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                outRect.set(0, 0, listSpacing, 0);
            } else {
                outRect.set(0, 0, 0, listSpacing);
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) parent.getLayoutManager();
            if (sglm.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                // A one-span vertical staggered grid is spaced like a vertical list.
                if (spanCount > 1) {
                    int sp = gridSpacing(parent.getContext());
                    outRect.set(sp, sp, sp, sp);
                } else {
                    outRect.set(0, 0, 0, listSpacing);
                }
            } else {
                // Horizontal staggered grids get grid spacing on every side, whatever their span
                // count.
                int sp = gridSpacing(parent.getContext());
                outRect.set(sp, sp, sp, sp);
            }
        }
    }

    private int listSpacing(Context context) {
        return context.getResources().getDimensionPixelSize(Dimens.if_item_decor_list);
    }

    private int gridSpacing(Context context) {
        return context.getResources().getDimensionPixelSize(Dimens.if_item_decor_grid);
    }

    /**
     * Defaults to true, so any other layout manager counts as vertical.
     */
    private boolean isVertical(RecyclerView parent) {
        boolean vertical = true;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) parent.getLayoutManager();
            vertical = sglm.getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL;
        }

        return vertical;
    }

    /**
     * For each attached child, fills the band from its bottom margin down by the list spacing,
     * between the parent's paddings. Example: bottom 200, bottomMargin 8 and 2 px spacing give a
     * strip from y 208 to 210.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        if (!isVertical(parent)) {
            return;
        }

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        Paint p = new Paint();
        p.setColor(parent.getResources().getColor(ColorRes.ifttt_gray_light));

        // skipLast drops the last attached child, not necessarily the adapter's last item; with no
        // children the count is -1 and the loop does not run.
        final int childCount = isSkipLast() ? parent.getChildCount() - 1 : parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top +
                    parent.getResources().getDimensionPixelSize(Dimens.if_item_decor_list);

            c.drawRect(left, top, right, bottom, p);
        }
    }
}
