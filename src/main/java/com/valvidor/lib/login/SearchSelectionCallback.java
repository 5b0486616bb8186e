package com.valvidor.lib.login;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Keeps the standard text selection actions of the search field; once the selection ends, the
 * toolbar menu is rebuilt for the field's text.
 */
class SearchSelectionCallback implements ActionMode.Callback {
    final SharedRecipeSearchBase owner;

    SearchSelectionCallback(SharedRecipeSearchBase owner) {
        this.owner = owner;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning true lets the mode start with the standard actions the system put in the menu.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False: the menu is left as the system prepared it.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // False leaves every click to the standard selection actions.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Rebuilt only when the selection mode ends.
        owner.activity.invalidateOptionsMenu();
    }
}
