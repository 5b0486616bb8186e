package com.valvidor.lib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.callbacks.LoginResultCallback;
import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

/**
 * Lists shared recipes as cards that the subclass makes and binds, with a loading row last while
 * more recipes may follow.
 */
public abstract class RecipeCardAdapter extends RecyclerView.Adapter<CardViewHolder> {
    private static final int TYPE_CARD = 0;
    private static final int TYPE_LOADING = 1;

    private final Context context;
    private final List<SharedRecipe> recipes;
    private final LoginResultCallback listener;
    private boolean showLoading;

    public RecipeCardAdapter(Context context, List<SharedRecipe> recipes, LoginResultCallback listener) {
        this.context = context;
        this.recipes = recipes;
        this.listener = listener;
    }

    protected abstract View createCardView(ViewGroup parent);

    protected abstract void bindCard(CardViewHolder holder, int position, SharedRecipe recipe,
            LoginResultCallback listener);

    public void setRecipes(List<SharedRecipe> newRecipes) {
        recipes.clear();
        recipes.addAll(newRecipes);
        notifyDataSetChanged();
    }

    public void addItems(List<SharedRecipe> items) {
        recipes.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        recipes.clear();
        notifyDataSetChanged();
    }

    /**
     * The loading row stands for the next page, so showing it and having more are one state.
     */
    public void setShowLoading(boolean showLoading) {
        if (this.showLoading != showLoading) {
            this.showLoading = showLoading;
            notifyDataSetChanged();
        }
    }

    public void setHasMore(boolean hasMore) {
        setShowLoading(hasMore);
    }

    public boolean hasMore() {
        return showLoading;
    }

    @Override
    public int getItemCount() {
        return recipes.size() + (showLoading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == recipes.size() ? TYPE_LOADING : TYPE_CARD;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            return new CardViewHolder(LayoutInflater.from(context).inflate(LayoutIds.loading, parent, false));
        }
        return new CardViewHolder(createCardView(parent));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        if (position < recipes.size()) {
            bindCard(holder, position, recipes.get(position), listener);
        }
    }
}
