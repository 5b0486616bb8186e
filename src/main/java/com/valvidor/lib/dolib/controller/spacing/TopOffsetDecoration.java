package com.valvidor.lib.dolib.controller.spacing;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvidor.lib.dolib.controller.DimenResolver;

/**
 * Puts a top offset above every item, sized by the resolver for the item's adapter position.
 */
public class TopOffsetDecoration extends RecyclerView.ItemDecoration {

    private final DimenResolver resolver;

    public TopOffsetDecoration(DimenResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top is set. A view with no adapter position, such as one being removed, passes
        // RecyclerView.NO_POSITION (-1) to the resolver.
        outRect.top = resolver.resolveDimen(parent.getResources(), parent.getChildAdapterPosition(view));
    }
}
