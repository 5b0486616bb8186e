/*
 * Supplies the small-size layout and view ids to ColorRecipeView; each getter returns one fixed
 * constant from LayoutIds or IdResources, so swapping a resource means changing only the matching
 * getter. It keeps no state and adds no behavior of its own.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.util.AttributeSet;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;

/**
 * View to render a small recipe.
 *
 * <p/>
 * It uses layout defined in layout/view_color_recipe_small.xml, and it requires resources defined in IdResources.
 * To change different ids for resources, define corresponding getXXX method in this class.
 */
public class SmallColorRecipeView extends ColorRecipeView {

    public SmallColorRecipeView(Context context) {
        super(context);
    }

    public SmallColorRecipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallColorRecipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * All the id getters below return small_color_recipe ids to match this small layout.
     */
    @Override
    protected int getLayout() {
        return LayoutIds.view_color_recipe_small;
    }

    /**
     * The if-then getters cover one container, its trigger and action containers, and their two
     * icons; the do getters cover one container and two icons.
     */
    @Override
    protected int getIfThenContainer() {
        return IdResources.small_color_recipe_if_then_container;
    }

    @Override
    protected int getIfThenTriggerIcon() {
        return IdResources.small_color_recipe_if_then_recipe_trigger_icon;
    }

    @Override
    protected int getIfThenActionIcon() {
        return IdResources.small_color_recipe_if_then_recipe_action_icon;
    }

    @Override
    protected int getDoContainer() {
        return IdResources.small_color_recipe_do_container;
    }

    @Override
    protected int getDoActionIcon() {
        return IdResources.small_color_recipe_do_icon;
    }

    @Override
    protected int getDoAppIcon() {
        return IdResources.small_color_recipe_do_app_icon;
    }

    @Override
    protected int getIfThenTriggerContainer() {
        return IdResources.small_color_recipe_if_then_recipe_trigger_container;
    }

    @Override
    protected int getIfThenActionContainer() {
        return IdResources.small_color_recipe_if_then_recipe_action_container;
    }
}
