/*
 * Reacts to adapter data changes during search: with no matches it shows a no-results message
 * naming the query; otherwise it shows the list and brings the bar and list back into view.
 */
package com.valvidor.lib.dolib.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.dolib.cards.DataChangeListener;

class SearchResultsListener implements DataChangeListener {
  final ChannelBrowser owner;

  SearchResultsListener(ChannelBrowser owner) {
    this.owner = owner;
  }

  @Override public void onDataChanged() {
    // Restores the normal scroll listener in case ReattachScrollListener is still installed.
    owner.channelRecycler.setOnScrollListener(owner.scrollListener);
    if (owner.adapter.getItemCount() == 0) {
      owner.channelRecycler.setVisibility(View.GONE);
      owner.emptyView.setVisibility(View.VISIBLE);
      owner.emptyView.setText(owner.emptyView.getResources()
          .getString(StringIds.no_results_for, owner.searchEditText.getText()));
    } else {
      owner.channelRecycler.setVisibility(View.VISIBLE);
      owner.emptyView.setVisibility(View.GONE);
      // When the list is idle, the reset is posted so it runs after the current change is handled.
      // While scrolling, the scroll is stopped and the adapter is refreshed directly.
      if (owner.channelRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
        owner.channelRecycler.post(new ResultsPostRunnable(this));
      } else {
        owner.animateSearchBar(true);
        owner.channelRecycler.stopScroll();
        owner.adapter.notifyDataSetChanged();
      }
    }
  }
}
