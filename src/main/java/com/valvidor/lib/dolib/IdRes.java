/*
 * Holds six int constants with distinct rising values 2131230720 to 2131230725; gtm_analytics and
 * recipe_run are compile-time constants, and the other four are set in the static block.
 */
package com.valvidor.lib.dolib;

public final class IdRes {
    public static final int button_down;
    public static final int button_up;
    public static final int camera_down;
    public static final int gtm_analytics = 2131230723;
    public static final int recipe_run = 2131230724;
    public static final int success;

    static {
        button_down = 2131230720;
        button_up = 2131230721;
        camera_down = 2131230722;
        success = 2131230725;
    }
}
