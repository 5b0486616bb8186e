/*
 * Base class for one page of a recipe pager. Subclasses bind a recipe by id and supply the title
 * and button animations, which this class combines into activate and deactivate. It also fades the
 * whole content view in or out. The page selection and scroll hooks do nothing here, so a subclass
 * overrides only the ones it needs.
 */
package com.valvidor.lib.dolib.controller;

import android.content.Context;
import android.view.View;

import com.valvidor.lib.dolib.controller.callbacks.RecipeController;
import com.valvidor.lib.login.ViewController;

public abstract class PagerRecipeController extends ViewController {

    public final Context context;

    public RecipeController listener;

    public PagerRecipeController(Context context) {
        this.context = context;
    }

    public void setListener(RecipeController listener) {
        this.listener = listener;
    }

    public void onPageSelected(int position) {
        // no op
    }

    public void onPageUnselected(int position) {
        // no op
    }

    public void onPageScrolled(boolean movingRight, int offset) {
        // no op
    }

    public abstract void bindRecipe(String recipeId);

    public abstract String getRecipeId();

    public abstract int getTextColor();

    public abstract void fadeInTitle(int durationMillis);

    public abstract void fadeOutTitle(int durationMillis);

    public abstract void animateSelected(boolean selected, int animationDuration);

    public abstract void showNuxShield(int duration);

    public abstract void fadeOutNuxText(int duration);

    public abstract void hideNuxShield(int duration);

    public abstract float getUnselectedScale();

    public abstract View getButtonView();

    public abstract View getTitleView();

    /**
     * Shows the page as the one in use: the title fades in and the button grows.
     */
    public void activate(int durationMillis) {
        fadeInTitle(durationMillis);
        animateSelected(true, durationMillis);
    }

    /**
     * Mirrors activate: the title fades out and the button animates to its unselected state, both
     * over the same duration.
     */
    public void deactivate(int durationMillis) {
        fadeOutTitle(durationMillis);
        animateSelected(false, durationMillis);
    }

    public void animateVisibility(boolean visible, int durationMillis) {
        // Cancelling first stops a fade that is still running, so a quick hide followed by a show
        // ends at the alpha asked for last.
        getContentView().animate().cancel();
        getContentView().animate().alpha(visible ? 1f : 0f).setDuration(durationMillis).start();
    }
}
