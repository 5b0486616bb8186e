/*
 * Holds five int constants, 2131820544 to 2131820548 in declared order; only
 * recipe_triggered_plurals is a compile-time constant, and the other four are assigned when the
 * class initializes.
 */
package com.valvidor.lib.dolib;

public final class PluralsRes {
    public static final int recipe_triggered_plurals = 2131820544;
    public static final int recipes_running_plurals;
    public static final int resume_recipes_plurals;
    public static final int retry_recipes_plurals;
    public static final int stop_recipes_plurals;

    static {
        recipes_running_plurals = 2131820545;
        resume_recipes_plurals = 2131820546;
        retry_recipes_plurals = 2131820547;
        stop_recipes_plurals = 2131820548;
    }
}
