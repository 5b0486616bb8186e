/*
 * Gesture listener for one recipe card. A confirmed single tap, meaning one that is not the first
 * tap of a double tap, reports the card's recipeId to the parent SwipeTouchListener's listener and
 * consumes the event.
 */
package com.valvidor.lib.dolib.cards;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ItemTapListener extends GestureDetector.SimpleOnGestureListener {
    ItemTapListener(SwipeTouchListener parent, PersonalRecipeAdapter callback, String recipeId) {
        this.parent = parent;
        this.callback = callback;
        this.recipeId = recipeId;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        parent.listener.onRecipeChosen(recipeId);
        return true;
    }

    final String recipeId;
    final SwipeTouchListener parent;
    final PersonalRecipeAdapter callback;
}
