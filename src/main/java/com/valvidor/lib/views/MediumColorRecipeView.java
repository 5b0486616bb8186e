/*
 * Large color recipe view with only its layout resource changed to the medium one.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.util.AttributeSet;

import com.valvidor.lib.LayoutIds;

public class MediumColorRecipeView extends LargeColorRecipeView {

    public MediumColorRecipeView(Context context) {
        super(context);
    }

    public MediumColorRecipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumColorRecipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This is the sole override, so all other ids and behavior come from LargeColorRecipeView.
     */
    @Override
    protected int getLayout() {
        return LayoutIds.view_color_recipe_medium;
    }
}
