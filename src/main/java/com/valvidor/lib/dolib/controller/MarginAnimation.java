/*
 * Animates a view's top margin from startMargin by marginDelta; ChannelBrowser.animateSearchBar
 * uses it to slide the search bar fully in or out.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class MarginAnimation extends Animation {
  final ChannelBrowser owner;
  final ViewGroup.MarginLayoutParams params;
  final int startMargin;
  final int marginDelta;
  final View view;

  MarginAnimation(ChannelBrowser owner, ViewGroup.MarginLayoutParams params,
                         int startMargin, int marginDelta, View view) {
    this.owner = owner;
    this.params = params;
    this.startMargin = startMargin;
    this.marginDelta = marginDelta;
    this.view = view;
  }

  @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
    // The margin is interpolated each frame and reapplied so the layout updates; for example,
    // start -70 and delta -50 at time 0.5 give -95.
    params.topMargin = startMargin + (int) (marginDelta * interpolatedTime);
    view.setLayoutParams(params);
  }
}
