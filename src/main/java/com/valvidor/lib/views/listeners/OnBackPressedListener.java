package com.valvidor.lib.views.listeners;

/**
 * Gets the back key first; returns true when it has handled it.
 */
public interface OnBackPressedListener {
    /**
     * Returning false leaves the key unhandled by this listener.
     */
    boolean onBackPressed();
}
