package com.valvidor.lib;

/**
 * Where a shared recipe was opened from; sent to the recipe screen as its source.
 */
public enum FeedSection {
    SEARCH,
    DO_PROMO
}
