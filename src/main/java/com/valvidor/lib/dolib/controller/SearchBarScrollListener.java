/*
 * Makes the search bar follow list scrolling by shifting its top margin, and snaps it shown or
 * hidden through animateSearchBar once scrolling stops.
 */
package com.valvidor.lib.dolib.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class SearchBarScrollListener extends RecyclerView.OnScrollListener {
  final ChannelBrowser owner;

  SearchBarScrollListener(ChannelBrowser owner) {
    this.owner = owner;
  }

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      owner.animateSearchBar(false);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    View searchBar = owner.searchEditText;
    int barHeight = searchBar.getHeight();
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchBar.getLayoutParams();
    // The margin moves opposite to the scroll and is clamped to between -height and 0. For
    // example, height 120, margin -100 and dy 40 give -140, which is clamped to -120.
    params.topMargin -= dy;
    if (params.topMargin < -barHeight) {
      params.topMargin = -barHeight;
    } else if (params.topMargin > 0) {
      params.topMargin = 0;
    }
    searchBar.setLayoutParams(params);
  }
}
