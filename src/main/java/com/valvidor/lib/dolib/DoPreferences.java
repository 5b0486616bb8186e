/*
 * Stores small pieces of library state, two show counts, a recipe index and two added flags, in
 * one shared-preferences file through static set and get pairs, and keeps per-widget row counts
 * and first indexes in a second file. Every getter passes a default, so a key never written reads
 * as 0 or false. Per-widget keys append a dash and the widget id to a base string, giving each
 * widget its own entry. clearPrefs names only the first file.
 */
package com.valvidor.lib.dolib;

import android.content.Context;

import com.valvidor.lib.SharedPrefs;

import java.util.List;

public class DoPreferences {

  private static final String PREFS_NAME = "com.valvidor.lib.dolib.PREFS";

  /**
   * Protected rather than private, so these key strings are reachable from this package and from
   * subclasses.
   */
  protected static final String PREFS_KEY_BANNER_HOVERING_SHOW_COUNT = "com.valvidor.lib.dolib.banner.HOVERING_SHOW_COUNT";
  protected static final String PREFS_KEY_BANNER_WIDGET_SHOW_COUNT = "com.valvidor.lib.dolib.banner.WIDGET_SHOW_COUNT";
  protected static final String PREFS_KEY_BANNER_RECIPE_INDEX = "com.valvidor.lib.dolib.banner.RECIPE_INDEX";

  private static final String PREFS_KEY_WIDGET_ADDED = "com.valvidor.lib.dolib.WIDGET_ADDED";
  private static final String PREFS_KEY_HOVERING_ADDED = "com.valvidor.lib.dolib.HOVERING_ADDED";

  private static final String PREFS_KEY_WIDGET_NUM_ROWS = "com.valvidor.lib.dolib.WIDGET_LARGE_ROWS";
  private static final String PREFS_KEY_WIDGET_FIRST_INDEX = "com.valvidor.lib.dolib.WIDGET_LARGE_FIRST_INDEX";

  // Banner overlay display count.
  public static void setWidgetShowCount(Context context, int count) {
    SharedPrefs.putInt(context, PREFS_NAME, PREFS_KEY_BANNER_WIDGET_SHOW_COUNT, count);
  }

  public static int getWidgetShowCount(Context context) {
    return SharedPrefs.getInt(context, PREFS_NAME, PREFS_KEY_BANNER_WIDGET_SHOW_COUNT, 0);
  }

  // Hovering icon display count
  public static void setHoveringShowCount(Context context, int count) {
    SharedPrefs.putInt(context, PREFS_NAME, PREFS_KEY_BANNER_HOVERING_SHOW_COUNT, count);
  }

  public static int getHoveringShowCount(Context context) {
    return SharedPrefs.getInt(context, PREFS_NAME, PREFS_KEY_BANNER_HOVERING_SHOW_COUNT, 0);
  }

  // Banner recipe index.
  public static void setRecipeIndex(Context context, int index) {
    SharedPrefs.putInt(context, PREFS_NAME, PREFS_KEY_BANNER_RECIPE_INDEX, index);
  }

  public static int getRecipeIndex(Context context) {
    return SharedPrefs.getInt(context, PREFS_NAME, PREFS_KEY_BANNER_RECIPE_INDEX, 0);
  }

  // Whether a DO widget has been added.
  public static void setWidgetAdded(Context context, boolean added) {
    SharedPrefs.putBoolean(context, PREFS_NAME, PREFS_KEY_WIDGET_ADDED, added);
  }

  public static boolean isWidgetAdded(Context context) {
    return SharedPrefs.getBoolean(context, PREFS_NAME, PREFS_KEY_WIDGET_ADDED, false);
  }

  // Whether the hovering icon has been added.
  public static void setHoveringAdded(Context context, boolean added) {
    SharedPrefs.putBoolean(context, PREFS_NAME, PREFS_KEY_HOVERING_ADDED, added);
  }

  public static boolean isHoveringAdded(Context context) {
    return SharedPrefs.getBoolean(context, PREFS_NAME, PREFS_KEY_HOVERING_ADDED, false);
  }

  // Large widget related parameters.
  public static void setWidgetLargeFirstIndex(Context context, int appWidgetId, int index) {
    // For appWidgetId 42 the key becomes com.valvidor.lib.dolib.WIDGET_LARGE_FIRST_INDEX-42, so
    // each widget id gets its own slot.
    String key = PREFS_KEY_WIDGET_FIRST_INDEX + "-" + appWidgetId;
    // Written to a file other than PREFS_NAME, so clearPrefs does not name these entries.
    SharedPrefs.putInt(context, "com.valvidor.dobutton.PREFS_APP_WIDGET", key, index);
  }

  public static int getWidgetLargeFirstIndex(Context context, int appWidgetId) {
    String key = PREFS_KEY_WIDGET_FIRST_INDEX + "-" + appWidgetId;
    // A widget id never written reads as 0.
    return SharedPrefs.getInt(context, "com.valvidor.dobutton.PREFS_APP_WIDGET", key, 0);
  }

  public static void setWidgetLargeRows(Context context, int appWidgetId, int numRows) {
    // Row counts use the same dash-and-id scheme, under the WIDGET_LARGE_ROWS base string and in
    // the same separate file.
    String key = PREFS_KEY_WIDGET_NUM_ROWS + "-" + appWidgetId;
    SharedPrefs.putInt(context, "com.valvidor.dobutton.PREFS_APP_WIDGET", key, numRows);
  }

  // Clears all preferences in this file.
  public static void clearPrefs(Context context) {
    // Only PREFS_NAME is passed; the null exception list is cast to the raw List type, which fixes
    // the parameter type the call is matched against.
    SharedPrefs.clearAllExcept(context, PREFS_NAME, (List) null);
  }
}
