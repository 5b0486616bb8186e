/*
 * Holder for ChannelAdapter's section header row, which binding leaves untouched.
 */
package com.valvidor.lib.dolib.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SectionViewHolder extends RecyclerView.ViewHolder {

	public SectionViewHolder(View itemView) {
		super(itemView);
	}
}
