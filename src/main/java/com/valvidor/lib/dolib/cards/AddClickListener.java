/*
 * Forwards a tap on the empty add card to the adapter's action listener by calling its refresh
 * method.
 */
package com.valvidor.lib.dolib.cards;

import android.view.View;

class AddClickListener implements View.OnClickListener {

	final PersonalRecipeAdapter adapter;

	AddClickListener(PersonalRecipeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public void onClick(View v) {
		adapter.addListener.refresh();
	}
}
