/*
 * Names the two parts of a recipe: its trigger and its action.
 */
package com.valvidor.lib.views;

public enum RecipePart {
    TRIGGER,
    ACTION
}
