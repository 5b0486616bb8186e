/*
 * Receives an ingredient choice or a cancellation, keyed by the action field it belongs to.
 */
package com.valvidor.lib.login;

public interface IngredientSelectionListener {
    void onIngredientSelected(String actionField, String selected);

    void onCancel(String actionField);
}
