package com.valvidor.dobutton.hover;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration adding spacing between rows, with full spacing at the top
 * and the bottom of the recycler view.
 */
class RowSpacingDecoration extends RecyclerView.ItemDecoration {

    final HoverOptionsController owner;
    final int spacing;

    RowSpacingDecoration(HoverOptionsController owner, int spacing) {
        this.owner = owner;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //Add in padding at the top and bottom, given int spacing.
        //Give top/bottom padding no matter what, even a single view.
        int position = parent.getChildAdapterPosition(view);
        int last = owner.adapter.getItemCount() - 1;
        // With spacing 16 and 3 rows, row 0 gets top 16 and bottom 8, row 1 gets 8 and 8, and row
        // 2 gets 8 and 16. Adjacent rows therefore sum to a full spacing.
        outRect.set(0, position == 0 ? spacing : spacing / 2, 0, position == last ? spacing : spacing / 2);
    }
}
