/*
 * Lists shared recipes as browse cards with an optional header view and an optional loading
 * footer. resolveViewType maps positions to the header (1), the footer (2) or a recipe card (0),
 * and toRecipeIndex removes the header offset before reading the list. Header and footer holders
 * carry a null binder, so binding returns early for them.
 */
package com.valvidor.lib.dolib.cards;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.controller.RecipeCardBinder;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;
import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

public class RecipeListAdapter extends RecyclerView.Adapter<RecipeViewHolder> {

	final Activity activity;

	private final List<SharedRecipe> recipes;

	private final View header;
	private boolean showFooter;

	@Override public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override public void onBindViewHolder(RecipeViewHolder holder, int position) {
		bindRecipe(holder, position);
	}

	public RecipeListAdapter(Activity activity, List<SharedRecipe> recipes, View header) {
		this.activity = activity;
		this.recipes = recipes;
		this.header = header;
		showFooter = false;
	}

	public RecipeViewHolder createHolder(ViewGroup parent, int viewType) {
		RecipeViewHolder viewHolder;
		if (viewType == 1) {
			// Each holder of this type wraps the same header view passed to the constructor.
			viewHolder = new RecipeViewHolder(header, null);
		} else {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			if (viewType == 2) {
				View view = inflater.inflate(LayoutRes.loading, parent, false);
				viewHolder = new RecipeViewHolder(view, null);
			} else {
				RecipeDoCardView view = (RecipeDoCardView) inflater.inflate(
						LayoutRes.view_browse_recipe, parent, false);
				RecipeCardBinder controller = new RecipeCardBinder(view);
				viewHolder = new RecipeViewHolder(view, controller);
			}
		}
		return viewHolder;
	}

	public void bindRecipe(RecipeViewHolder holder, int position) {
		int viewType = resolveViewType(position);
		// These holders have no binder, so they must not reach the code below.
		if (viewType == 1 || viewType == 2) return;

		int recipeIndex = toRecipeIndex(position);
		final SharedRecipe recipe = recipes.get(recipeIndex);
		holder.controller.bindSharedRecipe(recipe);
		holder.controller.setOnCardClickListener(new RecipeClickListener(this, recipe, holder));
	}

	@Override public int getItemViewType(int position) {
		return resolveViewType(position);
	}

	@Override public int getItemCount() {
		return computeItemCount();
	}

	/**
	 * For example, a header, 3 recipes and the footer give 5 positions: 0 header, 1 to 3 recipes
	 * at indices 0 to 2, and 4 footer.
	 */
	private int computeItemCount() {
		int dataCount = recipes.size();
		dataCount += hasHeader() ? 1 : 0;
		dataCount += showFooter ? 1 : 0;
		return dataCount;
	}

	/**
	 * The header check comes first, so with no recipes and both extras, position 0 is the header
	 * and position 1 the footer.
	 */
	private int resolveViewType(int position) {
		if (hasHeader() && position == 0) {
			return 1;
		} else if (showFooter && position == computeItemCount() - 1) {
			return 2;
		} else {
			return 0;
		}
	}

	private boolean hasHeader() {
		return header != null;
	}

	private int toRecipeIndex(int position) {
		return hasHeader() ? position - 1 : position;
	}
}
