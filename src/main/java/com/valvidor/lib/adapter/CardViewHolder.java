package com.valvidor.lib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds one recipe card, or the loading row, of a {@link RecipeCardAdapter}.
 */
public class CardViewHolder extends RecyclerView.ViewHolder {
    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
