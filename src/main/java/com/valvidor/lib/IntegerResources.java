/*
 * Republishes entries of this package's R.integer class as public static final int fields named
 * after them. Most are set inline, while auto_resize_text_max_lines and browse_span are blank
 * finals filled by the static block when the class is initialized.
 */
package com.valvidor.lib;

public final class IntegerResources {
    public static final int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
    public static final int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
    public static final int abc_max_action_buttons = R.integer.abc_max_action_buttons;
    /**
     * These two blank finals are never compile-time constants, so unlike the inline fields they
     * cannot appear in switch case labels.
     */
    public static final int auto_resize_text_max_lines;
    public static final int browse_span;
    public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
    public static final int collection_span = R.integer.collection_span;
    public static final int create_recipe_slide_anim_duration = R.integer.create_recipe_slide_anim_duration;
    public static final int google_play_services_version = R.integer.google_play_services_version;
    public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    public static final int ua_iam_animation_duration = R.integer.ua_iam_animation_duration;

    static {
        auto_resize_text_max_lines = R.integer.auto_resize_text_max_lines;
        browse_span = R.integer.browse_span;
    }
}
