/*
 * Holds one compile-time int constant, search_shared_recipes, set to 2131886081.
 */
package com.valvidor.lib;

public final class StringIds {
  public static final int search_shared_recipes = 2131886081;
}
