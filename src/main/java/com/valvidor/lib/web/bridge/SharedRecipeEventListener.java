package com.valvidor.lib.web.bridge;

/**
 * Implement this interface if you wish to listen for events when a recipe is shared.
 */
public interface SharedRecipeEventListener {
    /**
     * Fired when a recipe is shared.
     *
     * @param url The newly created URL.
     */
    void onRecipeShared(String url);
}
