package com.valvidor.lib;

/**
 * Maps each animation name to the matching R.anim value.
 */
public final class Anims {
    /**
     * Each name must match an animation resource, or this class no longer compiles.
     */
    public static final int slide_in_right_to_left = R.anim.slide_in_right_to_left;
    public static final int slide_out_left_to_right = R.anim.slide_out_left_to_right;
    public static final int small_slide_in_left_to_right = R.anim.small_slide_in_left_to_right;
    public static final int small_slide_out_right_to_left = R.anim.small_slide_out_right_to_left;
}
