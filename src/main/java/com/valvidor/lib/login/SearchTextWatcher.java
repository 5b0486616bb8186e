/*
 * Debounces typing in the shared-recipe search field. Each edit cancels the search still waiting
 * from the previous edit. An emptied field refreshes at once, and any other text schedules a
 * ReloadRunnable to run after 1000 ms, so only the last edit of a quick burst reaches it.
 */
package com.valvidor.lib.login;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final SharedRecipeSearchBase owner;

    SearchTextWatcher(SharedRecipeSearchBase owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // ignore
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only search after user stops typing for 1 sec
        boolean needsToClearInput = true;

        if (owner.pendingSearch != null) {
            owner.handler.removeCallbacks(owner.pendingSearch);
        }

        int length = s.length();
        if (length == 0) {
            owner.refreshSearch();
        } else {
            // needsToClearInput stays true only when the field was empty before this edit: typing
            // "a" into an empty field rebuilds the options menu, typing "ab" after "a" does not.
            if (owner.lastLength != 0 || length <= 0) {
                needsToClearInput = false;
            }

            owner.pendingSearch = new ReloadRunnable(this);
            owner.handler.postDelayed(owner.pendingSearch, 1000);
        }

        owner.lastLength = length;

        // The menu is also rebuilt on every edit that leaves the field empty.
        if (needsToClearInput) {
            owner.activity.invalidateOptionsMenu();
        }
    }
}
