/*
 * Loads the next batch of browse results when the list is scrolled to its bottom and the recipe
 * loader is not yet complete for the current browse type.
 */
package com.valvidor.lib.login;

import android.support.v7.widget.RecyclerView;

class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    final RecipeBrowseHolder fragment;

    InfiniteScrollListener(RecipeBrowseHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!fragment.recipeLoader.isComplete(fragment.browseType)) {
            // canScrollVertically(1) is false once the list cannot move any further down.
            if (!recyclerView.canScrollVertically(1)) {
                fragment.loadRecipes();
            }
        }
    }
}
