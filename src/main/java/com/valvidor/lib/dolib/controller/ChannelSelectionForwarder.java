/*
 * Forwards a channel click from the adapter to ActivityNavigator.startChannelAction, using the
 * browser's activity and passing 17 as the last argument.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.dolib.ActivityNavigator;
import com.valvidor.lib.dolib.cards.ChannelListener;
import com.valvidor.lib.object.Channel;

class ChannelSelectionForwarder implements ChannelListener {
  final ChannelBrowser owner;

  ChannelSelectionForwarder(ChannelBrowser owner) {
    this.owner = owner;
  }

  @Override public void onChannelClicked(Channel channel) {
    ActivityNavigator.startChannelAction(owner.activity, channel, 17);
  }
}
