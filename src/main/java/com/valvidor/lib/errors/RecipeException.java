package com.valvidor.lib.errors;

/**
 * Thrown when a recipe exception occurs.
 */
public class RecipeException extends Exception {

    public RecipeException(final String message) {
        // Carries only a message; no cause is chained.
        super(message);
    }
}
