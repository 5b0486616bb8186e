/*
 * Called by ChannelAdapter when its header flips and by ChannelFilter after each published result.
 */
package com.valvidor.lib.dolib.cards;

public interface DataChangeListener {
	void onDataChanged();
}
