/*
 * After a removed card has slid back to rest, resets its swipe visuals through
 * PersonalRecipeAdapter.resetSwipe using the holder's delete button and background view.
 */
package com.valvidor.lib.dolib.cards;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

class RemoveAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

	final PersonalRecipeAdapter adapter;
	final RecipeViewHolder2 holder;

	RemoveAnimatorListener(PersonalRecipeAdapter adapter,
			RecipeViewHolder2 holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override public void onAnimationEnd(View view) {
		adapter.resetSwipe(view, holder.deleteButton, holder.backgroundView);
	}
}
