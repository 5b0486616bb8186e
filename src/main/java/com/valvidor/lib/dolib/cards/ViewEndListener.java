/*
 * When a card view's animation ends, passes that view and the parent SwipeTouchListener's behind
 * and foreground views to PersonalRecipeAdapter.resetSwipe.
 */
package com.valvidor.lib.dolib.cards;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

class ViewEndListener extends ViewPropertyAnimatorListenerAdapter {
    ViewEndListener(SwipeTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(View view) {
        PersonalRecipeAdapter.resetSwipe(view, parent.behindView, parent.foregroundView);
    }

    final SwipeTouchListener parent;
}
