package com.valvidor.dobutton;

import android.content.Context;
import android.text.TextUtils;

import com.valvidor.lib.SharedPrefs;

/**
 * The ids of the recipes floating as hover buttons, kept so that the buttons come back after a
 * restart.
 */
public class RecipePrefs {

  private static final String PREFS_NAME = "com.valvidor.dobutton.PREFS";
  private static final String PREFS_KEY_FLOATING_RECIPES = "com.valvidor.dobutton.FLOATING_RECIPES";

  /**
   * @return the saved ids, or null when none are saved.
   */
  public static String[] loadFloatingRecipes(Context context) {
    String ids = SharedPrefs.getString(context, PREFS_NAME, PREFS_KEY_FLOATING_RECIPES);
    // Ids are joined with commas, so none may contain one. An empty or absent value reads as null,
    // never as an empty array.
    return TextUtils.isEmpty(ids) ? null : ids.split(",");
  }

  public static void saveFloatingRecipes(Context context, String[] recipeIds) {
    // An empty array is stored as "", which loadFloatingRecipes reads back as null; {"12","34"} is
    // stored as "12,34".
    SharedPrefs.putString(context, PREFS_NAME, PREFS_KEY_FLOATING_RECIPES, TextUtils.join(",", recipeIds));
  }

  public static void clearFloatingRecipes(Context context) {
    SharedPrefs.remove(context, PREFS_NAME, PREFS_KEY_FLOATING_RECIPES);
  }
}
