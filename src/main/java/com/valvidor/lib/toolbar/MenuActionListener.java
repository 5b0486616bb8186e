package com.valvidor.lib.toolbar;

import android.view.View;

/** On click listener for toolbar menu actions. Ensures menu item id is included. */
final class MenuActionListener implements View.OnClickListener {

    /**
     * Binds a fixed item id to the listener, so one listener can serve many action views.
     */
    final OnMenuActionListener listener;
    final int itemId;

    MenuActionListener(final OnMenuActionListener listener, final int itemId) {
        this.listener = listener;
        this.itemId = itemId;
    }

    @Override
    public void onClick(final View view) {
        // Passes only the id; the clicked view is not forwarded.
        listener.onActionSelected(itemId);
    }
}
