/*
 * Passes popular channel names fetched for ChannelBrowser.loadChannelsIfNeeded on to
 * addChannelsByName. It does nothing if the browser has already been garbage-collected.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;

import java.lang.ref.WeakReference;
import java.util.List;

class ChannelsLoadCallback implements ResultListener<List<String>> {
  private final WeakReference<ChannelBrowser> ownerRef;

  public ChannelsLoadCallback(WeakReference<ChannelBrowser> ownerRef) {
    this.ownerRef = ownerRef;
  }

  @Override public void onSuccess(ApiResponse apiResponse, List<String> names) {
    ChannelBrowser owner = ownerRef.get();
    if (owner != null) {
      owner.addChannelsByName(names);
    }
  }

  /**
   * Failures are ignored, so the grid keeps whatever channels were already selected.
   */
  @Override public void onFailure(ApiException exception) {
  }
}
