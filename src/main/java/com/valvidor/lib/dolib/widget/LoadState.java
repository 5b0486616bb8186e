package com.valvidor.lib.dolib.widget;

/**
 * Current state of widget loading.
 */
public enum LoadState {
    LOADING,
    SUCCESS,
    /**
     * NONE marks an update that is neither loading nor finished.
     */
    NONE
}
