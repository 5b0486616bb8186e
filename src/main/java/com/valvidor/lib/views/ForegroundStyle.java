package com.valvidor.lib.views;

/**
 * What a foreground from ColorUtils.createForeground shows at rest.
 */
public enum ForegroundStyle {
    /**
     * The only style; nothing is drawn unless the view is pressed.
     */
    NONE
}
