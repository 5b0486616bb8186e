/*
 * Shows the user's personal recipes as swipeable cards between a leading empty add card and a
 * trailing spacer. Position 0 is the add card, the last position is the spacer, and each position
 * in between maps to recipes[position - 1]. Binding wires each card to SwipeTouchListener for
 * drag-to-reveal, ChannelInfoClickListener for edits and RecipeTapListener for removal requests.
 * swipedView is shared by all touch listeners so only one card is dragged at a time; removeRecipe
 * and restoreSwipe slide a card back and reset its swipe visuals when the animation ends.
 */
package com.valvidor.lib.dolib.cards;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.valvidor.lib.DateTimeUtils;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.controller.EmptyCardAnimator;
import com.valvidor.lib.dolib.controller.RecipeDoCardController;
import com.valvidor.lib.views.recipe.EmptyDoCardView;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.ForegroundImageView;

import java.util.Collections;
import java.util.List;

public class PersonalRecipeAdapter extends RecyclerView.Adapter<RecipeViewHolder2> {

	/**
	 * Shared by every slide built in animateTranslationX.
	 */
	private static final Interpolator interpolator = new FastOutSlowInInterpolator();

	// Mutable Fields
	private List<PersonalRecipe> recipes;
	/**
	 * The card currently being dragged, or null; SwipeTouchListener ignores touches on other cards
	 * while it is set.
	 */
	View swipedView;

	// Immutable Fields
	final RecipeActionListener addListener;
	private final boolean swipeEnabled;

	final RecipeRemovalListener removeListener;

	@Override public RecipeViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override public void onBindViewHolder(RecipeViewHolder2 holder, int position) {
		bindRecipe(holder, position);
	}

	public PersonalRecipeAdapter(Context context, List<PersonalRecipe> recipes,
			RecipeActionListener listener, RecipeRemovalListener removeListener,
			boolean swipeEnabled) {
		this.recipes = recipes;
		this.addListener = listener;
		this.swipeEnabled = swipeEnabled;
		this.removeListener = removeListener;
	}

	public RecipeViewHolder2 createHolder(ViewGroup parent, int viewType) {
		RecipeViewHolder2 viewHolder;
		// Type 1 is a recipe card inside an overlay frame; its edit control shows only when
		// swiping is off.
		if (viewType == 1) {
			FrameLayout frame = (FrameLayout) LayoutInflater.from(parent.getContext())
					.inflate(LayoutRes.view_overlay_recipe_card, parent, false);
			RecipeDoCardView cardView = (RecipeDoCardView) frame.findViewById(ResourceIds.do_recipe_card_view);
			RecipeDoCardController controller =
					new RecipeDoCardController(cardView);
			controller.setEditVisible(!swipeEnabled);
			viewHolder = new RecipeViewHolder2(frame, controller.getView(), controller);
		} else if (viewType == 2) {
			// Type 2 is a 1-pixel-wide blank view whose height adds bottom padding after the last
			// card.
			View view = new View(parent.getContext());
			view.setLayoutParams(new ViewGroup.LayoutParams(1,
					parent.getResources().getDimensionPixelSize(Dimens.overlay_list_side_padding_bottom)));
			viewHolder = new RecipeViewHolder2(view, view, null);
		} else {
			// Type 0 is the empty add card, full width with side margins; tapping it runs
			// AddClickListener.
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, parent.getContext().getResources()
							.getDimensionPixelSize(Dimens.do_empty_card_height));
			params.leftMargin
					= params.rightMargin
					= parent.getResources().getDimensionPixelSize(Dimens.generic_margin_padding_med);
			EmptyDoCardView view = new EmptyDoCardView(parent.getContext());
			view.setLayoutParams(params);
			view.setOnClickListener(new AddClickListener(this));
			EmptyCardAnimator controller = new EmptyCardAnimator(view);
			viewHolder = new RecipeViewHolder2(controller.getView(), controller.getView(), controller);
		}
		return viewHolder;
	}

	public void bindRecipe(RecipeViewHolder2 holder, int position) {
		switch(getItemViewType(position)) {
			case 1:
				RecipeDoCardController controller = (RecipeDoCardController) holder.item;

				// Offset by one because position 0 is the add card.
				PersonalRecipe recipe = recipes.get(position - 1);
				String recipeName = recipe.name;
				String channelId = recipe.actionChannelId;
				String recipeId = recipe.id;
				controller.setName(recipeName);
				controller.setChannelId(channelId);

				controller.setOnEditClickListener(
						new ChannelInfoClickListener(this, channelId, recipeId, controller));

				((ForegroundImageView) holder.backgroundView).setForeground(
						ColorUtils.createForeground(holder.backgroundView.getContext(),
								holder.backgroundView.getResources().getColor(
										ColorResources.semi_transparent_white)));
				// Tapping the card body asks the RecipeRemovalListener to remove this recipe.
				holder.backgroundView.setOnClickListener(new RecipeTapListener(this, holder, recipe));

				// The delete button becomes the view revealed behind the dragged card, and
				// backgroundView receives the swipe colour.
				holder.actionView.setOnTouchListener(new SwipeTouchListener(this,
					holder.itemView.getContext(), holder.deleteButton, holder.backgroundView,
					recipeId, addListener));
				// SwipeTouchListener returns false on ACTION_DOWN, so the view must be clickable
				// to claim the gesture and keep receiving move and up events.
				holder.actionView.setClickable(true);
				break;
			case 2:
				break;
		}
	}

	@Override public int getItemViewType(int position) {
		// With 3 recipes there are 5 positions: 0 is the add card, 1 to 3 are recipes and 4 is the
		// spacer; with none, 0 is the add card and 1 the spacer.
		return position == 0 ? 0 : position == getItemCount() - 1 ? 2 : 1;
	}

	@Override public int getItemCount() {
		int count = 0;
		count = computeItemCount();
		return count;
	}

	public int getRecipeCount() {
		return recipes == null ? 0 : recipes.size();
	}

	/**
	 * Recipes plus one add card and one spacer.
	 */
	private int computeItemCount() {
		int itemCount = recipes.size();
		itemCount += 1;
		itemCount += 1;
		return itemCount;
	}

	public void setRecipes(List<PersonalRecipe> recipes) {
		// Clearing swipedView lets any card be dragged again after the reload.
		this.swipedView = null;
		// The identity check matters because clearing first would empty the source when both are
		// the same list; otherwise the held list is refilled in place, so the list given to the
		// constructor changes too.
		if (recipes != this.recipes) {
			this.recipes.clear();
			this.recipes.addAll(recipes);
		}
		notifyDataSetChanged();
	}

	public void moveRecipe(int fromPosition, int toPosition) {
		// Adapter positions lose one for the add card; swap exchanges the two entries, so
		// positions 2 and 3 exchange recipes[1] and recipes[2].
		Collections.swap(recipes, fromPosition - 1, toPosition - 1);
		notifyItemMoved(fromPosition, toPosition);
	}

	public void removeRecipe(RecipeViewHolder2 holder, PersonalRecipe recipe) {
		if (recipe == null) {
			throw new NullPointerException("PersonalRecipe object cannot be null");
		}
		int position = recipes.indexOf(recipe);
		// A recipe not in the list is ignored: nothing is notified, marked or saved.
		if (position >= 0) {
			recipes.remove(recipe);
			// Plus one again for the add card.
			notifyItemRemoved(position + 1);
			// The recipe is marked tombstoned with an ISO 8601 update time of now and saved, not
			// deleted outright.
			recipe.isTombstoned = true;
			recipe.updatedAt = DateTimeUtils.formatIso8601(System.currentTimeMillis()).toString();
			recipe.save();
			// Slides the card back to rest; RemoveAnimatorListener restores the swipe visuals when
			// the slide ends.
			animateTranslationX(holder.actionView, 0).setListener(new RemoveAnimatorListener(this, holder));
		}
	}

	public List<PersonalRecipe> getRecipes() {
		return recipes;
	}

	public void restoreSwipe(RecipeViewHolder2 holder) {
		// Only recipe cards left displaced by a swipe are slid back; SwipeAnimatorListener blocks
		// touches during the slide and resets the visuals at the end.
		if (getItemViewType(holder.getAdapterPosition()) == 1 && holder.actionView.getTranslationX() != 0) {
			animateTranslationX(holder.actionView, 0)
					.setListener(new SwipeAnimatorListener(this, holder)).start();
		}
	}

	static ViewPropertyAnimatorCompat animateTranslationX(View view, float x) {
		// A 150 ms slide on a hardware layer using the shared fast-out-slow-in curve.
		return ViewCompat.animate(view).translationX(x).withLayer().setDuration(150L).setInterpolator(interpolator);
	}

	/**
	 * Undoes the drag state set by SwipeTouchListener: re-enables and unpresses the card, hides
	 * the button behind it, clears the swipe colour and turns the card's foreground back on;
	 * foreground must be a RecipeDoCardView.
	 */
	static void resetSwipe(View foreground, View backgroundButton, View background) {
		foreground.setEnabled(true);
		foreground.setPressed(false);
		backgroundButton.setVisibility(View.GONE);
		ColorUtils.setBackgroundCompat(background, null);
		((RecipeDoCardView)foreground).setForegroundEnabled(true);
	}
}
