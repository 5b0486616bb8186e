package com.valvidor.dobutton.hover;

import android.widget.CompoundButton;

import com.valvidor.lib.object.PersonalRecipe;

/**
 * Listener which determines how to handle checks/unchecks.
 * Checking a recipe forces it to be passed along to the HoverService to show a button.
 */
class RecipeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final HoverButtonAdapter adapter;
    final HoverButtonViewHolder holder;

    RecipeSwitchListener(HoverButtonAdapter adapter, HoverButtonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The entry is looked up when the switch changes, not when it was bound, because the row
        // may have moved.
        HoverRecipeEntry entry = adapter.owner.recipes.get(holder.getAdapterPosition());
        final PersonalRecipe recipe = entry.recipe;

        entry.checked = isChecked;
        adapter.owner.sendRecipeUpdate(buttonView.getContext(), recipe, isChecked);
        adapter.notifyItemChanged(holder.getAdapterPosition());
        adapter.owner.refreshMaxReached();

        //Disable anything not checked.
        if (adapter.owner.maxReached) {
            adapter.notifyDataSetChanged();
        }
    }
}
