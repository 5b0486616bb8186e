package com.valvidor.dobutton.hover;

import android.widget.CompoundButton;

import com.valvidor.lib.dolib.DoPreferences;

class MasterSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final HoverOptionsController owner;

    MasterSwitchListener(HoverOptionsController owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        //If checked, set the first to be checked.  If unchecked, all to be unchecked.
        //Refresh the entire recycler view if it changes.
        int size = owner.recipes.size();
        for (int i = 0; i < size; i++) {
            HoverRecipeEntry entry = owner.recipes.get(i);
            entry.checked = (i == 0 && checked);
            // Sends an add or remove for every recipe, including those whose state did not change.
            owner.sendRecipeUpdate(compoundButton.getContext(),
                    entry.recipe, entry.checked);
        }

        owner.adapter.notifyDataSetChanged();
        owner.recyclerView.setAlpha(checked ? 1f : 0.34f);
        owner.refreshMaxReached();
        // Set on every toggle, whether the switch was turned on or off.
        DoPreferences.setHoveringAdded(owner.context, true);
    }
}
