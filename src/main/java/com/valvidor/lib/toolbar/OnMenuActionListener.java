package com.valvidor.lib.toolbar;

/**
 * Interface for receiving toolbar action events.
 */
public interface OnMenuActionListener {

    /**
     * The id is the one given when the item was added to the menu.
     */
    void onActionSelected(final int actionId);
}
