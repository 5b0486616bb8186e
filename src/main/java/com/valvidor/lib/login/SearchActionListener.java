/*
 * Starts a search when the keyboard's search action or an enter key-down arrives, unless the
 * search box is empty.
 */
package com.valvidor.lib.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchActionListener implements TextView.OnEditorActionListener {
    final SharedRecipeSearchBase controller;

    SearchActionListener(SharedRecipeSearchBase controller) {
        this.controller = controller;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_NULL &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
            //If user has press the search button when the search box is empty, ignore
            if (controller.searchEditText.getText().length() == 0) {
                // Returning true marks the action as handled, so an empty query is swallowed.
                return true;
            }
            controller.refreshSearch();
            // False lets the default editor handling run after the search has been started.
            return false;
        }
        return false;
    }
}
