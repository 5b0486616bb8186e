/*
 * Runs on the UI thread to show the ingredient selector: it sets the title, adds the selector's
 * view to the container and slides it up into place over 350 ms.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.views.EaseOutQuintInterpolator;

class IngredientsShowRunnable implements Runnable {
    final RecipeOverlayController controller;

    IngredientsShowRunnable(RecipeOverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.activity.setTitle(StringIds.ingredients_select_ingredient);

        //add page (slide up)
        View contentView = controller.ingredientsController.getContentView();
        // Placing the view one container height down before adding it keeps it just below the
        // visible area when it first appears.
        contentView.setTranslationY(controller.container.getHeight());

        controller.container.addView(contentView);

        contentView.animate()
                .translationY(0)
                .setDuration(350)
                .setInterpolator(new EaseOutQuintInterpolator())
                .start();
    }
}
