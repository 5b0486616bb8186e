package com.valvidor.lib;

/**
 * Maps each styleable of the library's views, and the index of each of its attributes, to the
 * matching R.styleable value, so views read their attributes through this class instead of R.
 */
public final class Styleables {
    public static final int[] DetailRecipeView = R.styleable.DetailRecipeView;
    public static final int DetailRecipeView_cornerRadius = R.styleable.DetailRecipeView_cornerRadius;
    public static final int[] ForegroundView = R.styleable.ForegroundView;
    public static final int ForegroundView_android_foreground = R.styleable.ForegroundView_android_foreground;
    public static final int ForegroundView_android_foregroundGravity = R.styleable.ForegroundView_android_foregroundGravity;
    public static final int ForegroundView_android_foregroundInsidePadding = R.styleable.ForegroundView_android_foregroundInsidePadding;
    public static final int[] RecipeDoCardView = R.styleable.RecipeDoCardView;
    public static final int RecipeDoCardView_iconSize = R.styleable.RecipeDoCardView_iconSize;
    public static final int RecipeDoCardView_showEdit = R.styleable.RecipeDoCardView_showEdit;
    public static final int[] StatusDots = R.styleable.StatusDots;
    public static final int StatusDots_dotSize = R.styleable.StatusDots_dotSize;
    public static final int StatusDots_dotSpacing = R.styleable.StatusDots_dotSpacing;
}
