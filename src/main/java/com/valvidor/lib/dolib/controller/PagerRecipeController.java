package com.valvidor.lib.dolib.controller;

import android.content.Context;
import android.view.View;

import com.valvidor.lib.dolib.controller.callbacks.RecipeController;
import com.valvidor.lib.login.ViewController;

/**
 * Base class for a page in a recipe pager; the page hooks default to doing nothing, so subclasses
 * override only what they need.
 */
public abstract class PagerRecipeController extends ViewController {

    public final Context context;

    /**
     * May stay null until setListener is called, so subclasses must check it before use.
     */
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

    /**
     * The offset is passed through unchanged; its unit is whatever the pager supplies.
     */
    public void onPageScrolled(boolean movingRight, int offset) {
        // no op
    }

    public abstract View getPageView();

    public abstract View getHeaderView();

    public abstract void setTitle(String title);

    public abstract String getTitle();

    public abstract int getRecipeCount();

    public abstract void setBackgroundColor(int backgroundColor);

    public abstract void setCardPadding(int padding);

    public abstract void setPageMargin(int margin);

    public abstract float getScale();
}
