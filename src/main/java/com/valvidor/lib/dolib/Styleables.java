package com.valvidor.lib.dolib;

import com.valvidor.lib.R;

/**
 * Maps the styleable of the Do recipe card, and the index of each of its attributes, to the
 * matching R.styleable value.
 */
public final class Styleables {
    public static final int[] RecipeDoCardView = R.styleable.RecipeDoCardView;
    public static final int RecipeDoCardView_iconSize = R.styleable.RecipeDoCardView_iconSize;
    public static final int RecipeDoCardView_showEdit = R.styleable.RecipeDoCardView_showEdit;
    public static final int RecipeDoCardView_showShadow = R.styleable.RecipeDoCardView_showShadow;
}
