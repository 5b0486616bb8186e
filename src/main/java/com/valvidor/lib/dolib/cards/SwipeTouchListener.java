/*
 * Turns horizontal drags on a personal recipe card into a swipe that reveals a button behind it,
 * while passing taps on to a GestureDetector. The card follows the finger leftward only; once
 * movement passes the touch slop the gesture is claimed through the adapter's shared swipedView,
 * and on release or cancel the card snaps open or back to rest.
 */
package com.valvidor.lib.dolib.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.valvidor.lib.DisplayUtils;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;
import com.valvidor.lib.views.ColorUtils;

class SwipeTouchListener implements View.OnTouchListener {

	private final Drawable background;
	private final GestureDetector gestureDetector;
	private final float maxTranslation, revealTranslation;
	private final int touchSlop;

	final PersonalRecipeAdapter adapter;

	// RecipeViewHolder2 views
	final View behindView, foregroundView;
	final RecipeActionListener listener;

	// Mutable fields
	private boolean dragging;
	private float downX, lastX, downY;

	public SwipeTouchListener(PersonalRecipeAdapter adapter, Context context,
			View behindView, View foregroundView, final String recipeId,
			RecipeActionListener listener) {
		this.adapter = adapter;
		// Example: a 1080 px wide screen gives maxTranslation -360 and revealTranslation -120, so
		// the behind view moves a third as far as the card.
		maxTranslation = -DisplayUtils.getScreenWidth(context) / 3.0f;
		revealTranslation = maxTranslation / 3;
		background = ColorUtils.roundedRect(
				context.getResources().getDimension(Dimens.do_card_corner_radius),
				context.getResources().getColor(ColorResources.ifttt_orange));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		this.behindView = behindView;
		this.foregroundView = foregroundView;
		this.listener = listener;
		gestureDetector = new GestureDetector(context, new ItemTapListener(this, adapter, recipeId));
	}

	@Override public boolean onTouch(View v, MotionEvent event) {
		boolean consumed = false;
		// Disabled cards, and any card other than the one being dragged, are ignored.
		if (v.isEnabled() && (adapter.swipedView == null || adapter.swipedView == v)) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = event.getRawX();
					downY = event.getRawY();
					lastX = downX;
					gestureDetector.onTouchEvent(event);
					dragging = false;
					return false;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					adapter.swipedView = null;
					// The card stays open when dragged at least 70% of the way, e.g. to -252 or
					// further on a 1080 px screen; the cast picks the listener overload, and null
					// clears any end listener left from an earlier slide.
					if (v.getTranslationX() <= maxTranslation * 0.7f) {
						adapter.animateTranslationX(behindView, revealTranslation);
						adapter.animateTranslationX(v, maxTranslation).setListener((ViewPropertyAnimatorListener) null);
					} else {
						adapter.animateTranslationX(behindView, 0);
						adapter.animateTranslationX(v, 0).setListener(
								new ViewEndListener(this)
						);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					float x = event.getRawX();
					float y = event.getRawY();

					float translation = x - lastX + v.getTranslationX();
					// Moves that would push the card right of rest, or that are more vertical than
					// horizontal, are dropped and leave the card where it is.
					if (translation > 0 || Math.abs(y - downY) > Math.abs(x - downX)) {
						break;
					}
					v.setTranslationX(translation);
					// Keeps the behind view proportional, e.g. a card at -180 of -360 puts it at
					// -60.
					behindView.setTranslationX(translation / maxTranslation * revealTranslation);
					lastX = x;

					if (Math.abs(downX - x) > touchSlop) {
						// The cancel copy stops the gesture detector from treating the drag as a
						// tap.
						MotionEvent cancelEvent = MotionEvent.obtain(event);
						cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
						gestureDetector.onTouchEvent(cancelEvent);

						listener.setLoading(true);
						// Only the first time past the slop: lock this card as swipedView and
						// switch on the swipe visuals.
						if (!dragging) {
							dragging = true;
							adapter.swipedView = v;
							((RecipeDoCardView) v).setForegroundEnabled(false);
							listener.onViewSelected(v);
							behindView.setVisibility(View.VISIBLE);
							ColorUtils.setBackgroundCompat(foregroundView, background);
						}
					}
			}
			consumed = gestureDetector.onTouchEvent(event);
		}
		return consumed;
	}
}
