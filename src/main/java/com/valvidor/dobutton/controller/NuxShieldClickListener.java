/*
 * A tap on the shield fades the page title back in over the same duration as the shield's fade-in,
 * then calls onDestroy on the owner's listener.
 */
package com.valvidor.dobutton.controller;

import android.view.View;

class NuxShieldClickListener implements View.OnClickListener {
  final NuxShieldAnimatorListener animationListener;

  NuxShieldClickListener(NuxShieldAnimatorListener animationListener) {
    this.animationListener = animationListener;
  }

  @Override
  public void onClick(View v) {
    animationListener.owner.fadeInTitle(animationListener.duration);
    animationListener.owner.listener.onDestroy();
  }
}
