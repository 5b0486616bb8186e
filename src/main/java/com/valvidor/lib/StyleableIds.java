package com.valvidor.lib;

/**
 * Maps each styleable of the library's recipe and font views, and the index of each of its
 * attributes, to the matching R.styleable value.
 */
public final class StyleableIds {
    public static final int[] AvenirTextView = R.styleable.AvenirTextView;
    public static final int AvenirTextView_adjustLineSpacing = R.styleable.AvenirTextView_adjustLineSpacing;
    public static final int[] DetailRecipeView = R.styleable.DetailRecipeView;
    public static final int DetailRecipeView_cornerRadius = R.styleable.DetailRecipeView_cornerRadius;
}
