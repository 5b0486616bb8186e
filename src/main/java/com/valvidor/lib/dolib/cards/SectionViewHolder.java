package com.valvidor.lib.dolib.cards;

import android.support.v7.widget.cp;
import android.view.View;

/**
 * Holder for the section row, which binds no data.
 */
public class SectionViewHolder extends cp {

	public SectionViewHolder(View itemView) {
		super(itemView);
	}
}
