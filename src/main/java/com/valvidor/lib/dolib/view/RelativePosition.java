package com.valvidor.lib.dolib.view;

/**
 * Where a touch on the DO button is, relative to the button.
 */
public enum RelativePosition {
    /**
     * Touches on the button's edge count as within.
     */
    WITHIN,
    OUTSIDE
}
