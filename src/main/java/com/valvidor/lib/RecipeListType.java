package com.valvidor.lib;

/**
 * Lists of shared recipes that can be browsed.
 */
public enum RecipeListType {
    FEATURED,
    HOT,
    POPULAR,
    NEW,
    DO,
    RECOMMENDED,
    SEARCH,
    SEARCH_CHANNEL_ID,
    COLLECTION
}
