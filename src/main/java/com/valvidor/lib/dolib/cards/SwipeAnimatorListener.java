package com.valvidor.lib.dolib.cards;

import android.support.v4.view.fg;
import android.view.View;

/**
 * Disables the row while it slides back and resets it when the slide ends.
 */
class SwipeAnimatorListener extends fg {

	final SwipeableRecipeViewHolder holder;
	final PersonalRecipeAdapter adapter;

	SwipeAnimatorListener(PersonalRecipeAdapter adapter,
			SwipeableRecipeViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override public void a(View view) {
		view.setPressed(false);
		view.setEnabled(false);
	}

	@Override public void b(View view) {
		adapter.resetSwipe(view, holder.deleteButton, holder.backgroundView);
	}
}
