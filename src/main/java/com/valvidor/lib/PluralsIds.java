/*
 * Holds five compile-time int constants named for plurals, numbered consecutively from 2131820544
 * to 2131820548 in declaration order.
 */
package com.valvidor.lib;

public final class PluralsIds {
  public static final int recipe_triggered_plurals = 2131820544;

  public static final int recipes_running_plurals = 2131820545;

  public static final int resume_recipes_plurals = 2131820546;

  public static final int retry_recipes_plurals = 2131820547;

  public static final int stop_recipes_plurals = 2131820548;
}
