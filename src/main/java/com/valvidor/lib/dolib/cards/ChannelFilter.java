/*
 * Searches action channels by text and applies the result to a ChannelAdapter. Following Filter's
 * contract, performFiltering runs off the main thread and returns the matched list, and
 * publishResults then updates the adapter on the main thread.
 */
package com.valvidor.lib.dolib.cards;

import android.widget.Filter;

import com.valvidor.lib.database.Channels;
import com.valvidor.lib.object.Channel;

import java.util.List;

class ChannelFilter extends Filter {

	final ChannelAdapter adapter;

	ChannelFilter(ChannelAdapter adapter) {
		this.adapter = adapter;
	}

	@Override protected FilterResults performFiltering(CharSequence query) {
		FilterResults results = new FilterResults();
		List<Channel> channels =
				Channels.searchActionChannels(query.toString()).asList();
		results.values = channels;
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override protected void publishResults(CharSequence constraint, FilterResults results) {
		List<Channel> filteredChannels = (List<Channel>) results.values;
		// Runs before updateChannels so notified positions use the new header offset; the header
		// shows only for an empty query.
		adapter.setShowHeader(constraint.length() == 0);
		adapter.updateChannels(filteredChannels);
		if (adapter.changeListener != null) {
			adapter.changeListener.onDataChanged();
		}
	}
}
