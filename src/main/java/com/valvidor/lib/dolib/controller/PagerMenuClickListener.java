/*
 * Handles taps on the status dots' touch target. The recipe menu opens only when the session
 * tracker reports pending sessions, and that count drives the menu's plural wording.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

import com.valvidor.lib.apps.SessionTracker;

class PagerMenuClickListener implements View.OnClickListener {
    final DoPagerController pager;

    PagerMenuClickListener(final DoPagerController pager_) {
        pager = pager_;
    }

    @Override
    public void onClick(View view) {
        int pendingSessions = SessionTracker.getInstance().pendingCount();

        if (pendingSessions > 0) {
            pager.showRecipeMenu(pendingSessions);
        }
    }
}
