/*
 * Receives the channel of a tapped row from ChannelAdapter via ChannelClickListener.
 */
package com.valvidor.lib.dolib.cards;

import com.valvidor.lib.object.Channel;

public interface ChannelListener {
	void onChannelClicked(Channel channel);
}
