/*
 * Runs after layout to fit as many columns as the minimum row width allows. It then shows the grid
 * and fills the selection from the given channels and then from names.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;
import android.view.ViewGroup;

import com.valvidor.lib.dolib.Dimens;

import java.util.List;

class ColumnLayoutRunnable implements Runnable {
  final ChannelBrowser owner;
  final ViewGroup container;
  final List channels;

  ColumnLayoutRunnable(ChannelBrowser owner, ViewGroup container, List channels) {
    this.owner = owner;
    this.container = container;
    this.channels = channels;
  }

  @Override public void run() {
    int width = container.getWidth();
    int minWidth = owner.activity.getResources().getDimensionPixelSize(Dimens.onboarding_row_min_width);
    // Clamped to 1, so a narrow or zero width still gets one column; for example, 1000 px over 320
    // px gives 3.
    int columns = Math.max(width / minWidth, 1);
    owner.layoutManager.setSpanCount(columns);
    owner.layoutManager.requestLayout();
    owner.channelRecycler.setVisibility(View.VISIBLE);
    // The column count is set first because getTargetCount derives its target from it.
    owner.addChannels(channels);
    owner.loadChannelsIfNeeded();
  }
}
