/*
 * Used by restoreSwipe while a card slides back to rest after a swipe.
 */
package com.valvidor.lib.dolib.cards;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

class SwipeAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

	final RecipeViewHolder2 holder;
	final PersonalRecipeAdapter adapter;

	SwipeAnimatorListener(PersonalRecipeAdapter adapter,
			RecipeViewHolder2 holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/**
	 * A disabled view is skipped by SwipeTouchListener, so the card cannot be dragged mid-slide
	 * until resetSwipe re-enables it at the end.
	 */
	@Override public void onAnimationStart(View view) {
		view.setPressed(false);
		view.setEnabled(false);
	}

	@Override public void onAnimationEnd(View view) {
		adapter.resetSwipe(view, holder.deleteButton, holder.backgroundView);
	}
}
