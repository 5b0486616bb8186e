/*
 * Runs after search results change while the list was idle: it installs ReattachScrollListener,
 * forces the search bar visible and jumps the list to the top.
 */
package com.valvidor.lib.dolib.controller;

class ResultsPostRunnable implements Runnable {
  final SearchResultsListener owner;

  ResultsPostRunnable(SearchResultsListener owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.owner.channelRecycler.setOnScrollListener(new ReattachScrollListener(this));
    owner.owner.animateSearchBar(true);
    owner.owner.channelRecycler.stopScroll();
    owner.owner.channelRecycler.scrollToPosition(0);
  }
}
