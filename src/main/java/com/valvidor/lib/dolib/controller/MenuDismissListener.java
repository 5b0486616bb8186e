/*
 * Runs whenever the recipe menu dialog closes, by any route. It disables the session tracker that
 * showRecipeMenu enabled and clears the pager's dialog reference, so dismissMenu then does
 * nothing.
 */
package com.valvidor.lib.dolib.controller;

import android.content.DialogInterface;

import com.valvidor.lib.apps.SessionTracker;

class MenuDismissListener implements DialogInterface.OnDismissListener {
    final DoPagerController pager;
    MenuDismissListener(final DoPagerController pager_) {
        pager = pager_;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SessionTracker tracker = SessionTracker.getInstance();
        tracker.disable();
        pager.menuDialog = null;
    }
}
