package com.valvidor.lib;

/**
 * Why a data sync or icon cache run was started; travels by name in intent extras.
 */
public enum RefreshReason {
    NORMAL,
    FIRST_TIME,
    PERSONAL_RECIPES,
    FEED_UPDATES,
    CHANNEL_ICON_CACHE_MISSING,
    CHANNEL_ICON_CACHE_CURRENT,
    CHANNEL_ICON_CACHE_SPECIFIC
}
