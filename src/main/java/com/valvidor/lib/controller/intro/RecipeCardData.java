package com.valvidor.lib.controller.intro;

/**
 * The texts of one example recipe card of the intro.
 */
public class RecipeCardData {
    public final String title;
    public final String description;

    RecipeCardData(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
