package com.valvidor.lib.dolib.controller;

import android.support.v7.widget.RecyclerView;

/**
 * One-shot listener that puts the search bar listener back.
 */
class ReattachScrollListener extends RecyclerView.OnScrollListener {
  final ResultsPostRunnable owner;

  ReattachScrollListener(ResultsPostRunnable owner) {
    this.owner = owner;
  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Restore the default scroll listener once the list is at the top or scrolls forward.
    if (!owner.owner.owner.channelRecycler.canScrollVertically(-1) || dy > 0) {
      owner.owner.owner.adapter.notifyDataSetChanged();
      owner.owner.owner.channelRecycler.setOnScrollListener(owner.owner.owner.scrollListener);
    }
  }
}
