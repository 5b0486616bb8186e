package com.valvidor.lib;

/**
 * Maps each style name to the matching R.style value.
 */
public final class StyleRes {
    public static final int TextAppearance_IFTTT_Lib_Title = R.style.TextAppearance_IFTTT_Lib_Title;
}
