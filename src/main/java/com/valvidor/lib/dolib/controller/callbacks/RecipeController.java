package com.valvidor.lib.dolib.controller.callbacks;

import com.valvidor.lib.dolib.view.RelativePosition;
import com.valvidor.lib.object.PersonalRecipe;

/**
 * The pager behind the recipe pages: a page reports its presses here, and the adapter its selected
 * recipe.
 */
public interface RecipeController {
    /**
     * @return the event id of a press released within the button.
     */
    String getLabel(RelativePosition position);

    void bindRecipe(PersonalRecipe personalRecipe);

    void load();

    /**
     * Ends the tutorial state.
     */
    void onDestroy();
}
