/*
 * Runs a search for a tapped suggestion: copies its text into the search box, puts the cursor at
 * the end, refreshes the results and hides the soft keyboard.
 */
package com.valvidor.lib.login;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SuggestionClickListener implements View.OnClickListener {
    final SharedRecipeSearchBase controller;
    final TextView source;

    SuggestionClickListener(SharedRecipeSearchBase controller, TextView view) {
        this.controller = controller;
        source = view;
    }

    @Override
    public void onClick(View v) {
        controller.searchEditText.setText(source.getText());
        //Moves the cursor to the end of the query text
        controller.searchEditText.setSelection(
                controller.searchEditText.getText().length());
        // The search runs with the new text before the keyboard is hidden; HIDE_NOT_ALWAYS leaves
        // a keyboard opened with SHOW_FORCED in place.
        controller.refreshSearch();
        ((InputMethodManager) controller.activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
