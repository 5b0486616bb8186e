/*
 * Requests the next page of search results when the owner's list reaches its bottom and the
 * adapter reports more to load.
 */
package com.valvidor.lib.login;

import android.support.v7.widget.RecyclerView;

class SearchScrollListener extends RecyclerView.OnScrollListener {

    final SharedRecipeSearchBase owner;

    SearchScrollListener(SharedRecipeSearchBase owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean isDown = owner.recyclerView.canScrollVertically(1);

        // The offset is the number of cards already shown, so 20 loaded cards ask for results from
        // 20; passing toplevel false leaves the loading view and suggestions untouched.
        if (!isDown && owner.adapter.hasMore()) {
            // Search for the next page.
            owner.performSearch(owner.currentQuery.toString(), owner.adapter.getItemCount(), false);
        }
    }
}
