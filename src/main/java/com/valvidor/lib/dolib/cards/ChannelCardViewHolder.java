/*
 * Distinct holder class for top-channel cards; it adds nothing to ChannelViewHolder.
 */
package com.valvidor.lib.dolib.cards;

import android.view.View;

public class ChannelCardViewHolder extends ChannelViewHolder {
	public ChannelCardViewHolder(View itemView) {
		super(itemView);
	}
}
