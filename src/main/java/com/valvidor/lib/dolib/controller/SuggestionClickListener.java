/*
 * Opens the tapped suggested recipe by id and name in the overlay over the scroll view, only when
 * the overlay's canClose allows it. The title change and hiding the toolbar tag view happen either
 * way, as in ChannelActionController.onClick.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.object.SharedRecipe;

class SuggestionClickListener implements View.OnClickListener {
    final ChannelActionController controller;
    final SharedRecipe recipe;

    SuggestionClickListener(ChannelActionController controller, SharedRecipe recipe) {
        this.controller = controller;
        this.recipe = recipe;
    }

    @Override
    public void onClick(View v) {
        if (controller.doController.canClose()) {
            controller.doController.openUrl(controller.scrollView, controller.channel, this.recipe.id, this.recipe.name);
        }
        controller.activity.setTitle(StringIds.complete_recipe);
        ((View) controller.toolbar.getTag()).setVisibility(View.GONE);
    }
}
