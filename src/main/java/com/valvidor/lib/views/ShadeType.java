package com.valvidor.lib.views;

/**
 * Which shade of its colour a pressed state from ColorUtils.createStateDrawable takes.
 */
public enum ShadeType {
    /**
     * Brightness times 1.2, capped at full brightness.
     */
    LIGHTER,
    /**
     * Brightness times 0.8.
     */
    DARKER
}
