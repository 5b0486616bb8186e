package com.valvidor.lib.dolib.controller.spacing;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.ui.decoration.SpacingItemDecoration;

/**
 * Puts the grid spacing around every item; with skipFirst the first item (a header) gets none.
 */
public class GridSpacingDecoration extends SpacingItemDecoration {

    public GridSpacingDecoration(boolean skipFirst) {
        super(skipFirst, false);
    }

    @Override
    protected void applyOffsets(int viewPosition, Rect outRect, RecyclerView parent) {
        // The spacing goes on all four sides, so neighbouring items sit twice the dimension apart;
        // for example, 4px gives an 8px gap.
        int spacing = parent.getResources().getDimensionPixelSize(Dimens.if_item_decor_grid);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
