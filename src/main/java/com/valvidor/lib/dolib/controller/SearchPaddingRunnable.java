package com.valvidor.lib.dolib.controller;

/**
 * Runs after layout so the search bar height is known.
 */
class SearchPaddingRunnable implements Runnable {
  final ChannelBrowser owner;

  SearchPaddingRunnable(ChannelBrowser owner) {
    this.owner = owner;
  }

  @Override public void run() {
    // Push the channels down below the search bar.
    owner.channelRecycler.setPadding(0, owner.searchEditText.getHeight(), 0, 0);
    // Lets items scroll under the search bar instead of being cut off at the padding.
    owner.channelRecycler.setClipToPadding(false);
  }
}
