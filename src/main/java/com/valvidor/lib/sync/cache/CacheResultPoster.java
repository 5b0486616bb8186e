/*
 * Runnable that CacheChannelIconService queues on the main looper; it posts a RecipeHolder with
 * the given RefreshReason onto the BusProvider bus.
 */
package com.valvidor.lib.sync.cache;

import com.valvidor.lib.RefreshReason;
import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.RecipeHolder;

class CacheResultPoster implements Runnable {

  final CacheChannelIconService service;
  final RefreshReason cacheType;

  CacheResultPoster(CacheChannelIconService service, RefreshReason cacheType) {
    this.service = service;
    this.cacheType = cacheType;
  }

  @Override
  public void run() {
    BusProvider.getBus().post(new RecipeHolder(cacheType));
  }
}
