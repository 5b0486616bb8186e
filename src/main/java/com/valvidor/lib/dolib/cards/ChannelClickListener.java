/*
 * Made per row in ChannelAdapter.onBindViewHolder, it reports that row's channel to the adapter's
 * ChannelListener when tapped.
 */
package com.valvidor.lib.dolib.cards;

import android.view.View;

import com.valvidor.lib.object.Channel;

class ChannelClickListener implements View.OnClickListener {

	final ChannelAdapter adapter;
	final Channel channel;

	ChannelClickListener(ChannelAdapter adapter, Channel channel) {
		this.adapter = adapter;
		this.channel = channel;
	}

	@Override
	public void onClick(View v) {
		adapter.clickListener.onChannelClicked(channel);
	}
}
