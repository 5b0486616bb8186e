/*
 * Pairs a personal recipe with whether the options list marks it as hovering, and compares entries
 * by recipe id alone.
 */
package com.valvidor.dobutton.hover;

import com.valvidor.lib.object.PersonalRecipe;

class HoverRecipeEntry {

    public final PersonalRecipe recipe;
    /**
     * Starts false, then is set from the service's answer or from switch changes.
     */
    public boolean checked;

    public HoverRecipeEntry(PersonalRecipe recipe) {
        this.recipe = recipe;
        this.checked = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HoverRecipeEntry)) {
            return false;
        } else {
            HoverRecipeEntry otherE = (HoverRecipeEntry) other;
            // Entries with the same recipe id are equal even if checked differs.
            return recipe.id.equals(otherE.recipe.id);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, so equal entries share a hash.
        return recipe.id.hashCode();
    }

}
