/*
 * Holds a recipe card view with a separate action view and the bound item. It looks up the delete
 * button and dummy background in the card view once, and either is null if the layout lacks that
 * id.
 */
package com.valvidor.lib.dolib.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvidor.lib.dolib.ResourceIds;

public class RecipeViewHolder2 extends RecyclerView.ViewHolder {
    public RecipeViewHolder2(View view, View actionView, Object item) {
        super(view);
        this.actionView = actionView;
        this.item = item;
        deleteButton = view.findViewById(ResourceIds.delete_recipe);
        backgroundView = view.findViewById(ResourceIds.dummy_background);
    }

    public final View actionView;
    public final Object item;
    public final View deleteButton;
    public final View backgroundView;
}
