/*
 * Fills the search suggestion views and fades them in, together with their description, over 500
 * ms once the server returns suggestions. A failed request changes nothing.
 */
package com.valvidor.lib.login;

import android.widget.TextView;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.Suggestions;

public class SuggestionsCallback implements ResultListener<Suggestions> {

    private final TextView descriptionView;
    private final TextView[] suggestionViews;

    public SuggestionsCallback(TextView descriptionView, TextView... suggestionViews) {
        this.descriptionView = descriptionView;
        this.suggestionViews = suggestionViews;
    }

    @Override
    public void onSuccess(ApiResponse response, Suggestions suggestions) {
        // The list size must match the number of views exactly: three views and two suggestions
        // leave everything as it was, and so does a null result or null list.
        if (suggestions == null || suggestions.suggestions == null
                || suggestions.suggestions.size() != suggestionViews.length) {
            return;
        }

        descriptionView.animate().alpha(1).setDuration(500).start();

        // Index i of the list goes to view i, in the order the views were given to the
        // constructor.
        for (int i = 0; i < suggestionViews.length; i++) {
            suggestionViews[i].setText(suggestions.suggestions.get(i));
            suggestionViews[i].animate().alpha(1).setDuration(500).start();
        }
    }

    @Override
    public void onFailure(ApiException error) {
        // We can ignore this
    }
}
