/*
 * Maps each name to a fixed int through public static final fields; the class has no methods and
 * no state beyond these constants. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it, and changing a value here takes effect in those classes
 * only once they are recompiled as well. Being constants, the fields can also serve as case labels
 * in a switch.
 */
package com.valvidor.lib.dolib;

public final class ColorResources {
  /**
   * In each pair of names ending _dark and _light, the _light value is the _dark value plus one,
   * as here with 0x7f0e009a and 0x7f0e009b.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0e009a;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f0e009b;
  public static final int abc_input_method_navigation_guard = 0x7f0e0002;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f0e009c;
  public static final int abc_primary_text_disable_only_material_light = 0x7f0e009d;
  public static final int abc_primary_text_material_dark = 0x7f0e009e;
  public static final int abc_primary_text_material_light = 0x7f0e009f;
  /**
   * This name holds 0x7f0e00a0, apart from the _normal, _pressed and _selected names that follow
   * it at 0x7f0e0003 to 0x7f0e0005, so values do not follow the alphabetical order of names.
   */
  public static final int abc_search_url_text = 0x7f0e00a0;
  public static final int abc_search_url_text_normal = 0x7f0e0003;
  public static final int abc_search_url_text_pressed = 0x7f0e0004;
  public static final int abc_search_url_text_selected = 0x7f0e0005;
  public static final int abc_secondary_text_material_dark = 0x7f0e00a1;
  public static final int abc_secondary_text_material_light = 0x7f0e00a2;
  public static final int accent_material_dark = 0x7f0e0006;
  public static final int accent_material_light = 0x7f0e0007;
  public static final int app_background = 0x7f0e0008;
  /**
   * The base, _pressed and _ripple names here take three consecutive values, 0x7f0e0009 to
   * 0x7f0e000b; the onboarding toast names further down follow the same shape at 0x7f0e0066 to
   * 0x7f0e0068.
   */
  public static final int background_channel_action_layout_create_new_recipe = 0x7f0e0009;
  public static final int background_channel_action_layout_create_new_recipe_pressed = 0x7f0e000a;
  public static final int background_channel_action_layout_create_new_recipe_ripple = 0x7f0e000b;
  public static final int background_floating_material_dark = 0x7f0e000c;
  public static final int background_floating_material_light = 0x7f0e000d;
  public static final int background_material_dark = 0x7f0e000e;
  public static final int background_material_light = 0x7f0e000f;
  public static final int background_settings_account_info_bar = 0x7f0e0010;
  public static final int banner_background = 0x7f0e0011;
  public static final int base_channel_adapter_item_pressed_color = 0x7f0e0012;
  public static final int bright_foreground_disabled_material_dark = 0x7f0e0013;
  public static final int bright_foreground_disabled_material_light = 0x7f0e0014;
  public static final int bright_foreground_inverse_material_dark = 0x7f0e0015;
  public static final int bright_foreground_inverse_material_light = 0x7f0e0016;
  public static final int bright_foreground_material_dark = 0x7f0e0017;
  public static final int bright_foreground_material_light = 0x7f0e0018;
  public static final int browse_channels_search_background = 0x7f0e0019;
  public static final int browse_recipes_tab_background = 0x7f0e001a;
  public static final int browse_recipes_tab_background_pressed = 0x7f0e001b;
  public static final int browse_recipes_tab_background_selected = 0x7f0e001c;
  public static final int button_material_dark = 0x7f0e001d;
  public static final int button_material_light = 0x7f0e001e;
  public static final int channel_action_title_color = 0x7f0e001f;
  public static final int clean_color_default = 0x7f0e0020;
  public static final int collections_selector_pressed_default_opaque = 0x7f0e0021;
  public static final int color_accent = 0x7f0e0022;
  public static final int color_primary = 0x7f0e0023;
  public static final int color_primary_dark = 0x7f0e0024;
  public static final int common_action_bar_splitter = 0x7f0e0025;
  /**
   * These nine sign-in names run consecutively from 0x7f0e0026 to 0x7f0e002e, dark before light,
   * while the shorter _text_dark and _text_light names after them sit apart at 0x7f0e00a3 and
   * 0x7f0e00a4.
   */
  public static final int common_signin_btn_dark_text_default = 0x7f0e0026;
  public static final int common_signin_btn_dark_text_disabled = 0x7f0e0027;
  public static final int common_signin_btn_dark_text_focused = 0x7f0e0028;
  public static final int common_signin_btn_dark_text_pressed = 0x7f0e0029;
  public static final int common_signin_btn_default_background = 0x7f0e002a;
  public static final int common_signin_btn_light_text_default = 0x7f0e002b;
  public static final int common_signin_btn_light_text_disabled = 0x7f0e002c;
  public static final int common_signin_btn_light_text_focused = 0x7f0e002d;
  public static final int common_signin_btn_light_text_pressed = 0x7f0e002e;
  public static final int common_signin_btn_text_dark = 0x7f0e00a3;
  public static final int common_signin_btn_text_light = 0x7f0e00a4;
  public static final int dim_foreground_disabled_material_dark = 0x7f0e002f;
  public static final int dim_foreground_disabled_material_light = 0x7f0e0030;
  public static final int dim_foreground_material_dark = 0x7f0e0031;
  public static final int dim_foreground_material_light = 0x7f0e0032;
  public static final int do_button_light = 0x7f0e0033;
  public static final int do_button_light_pressed = 0x7f0e0034;
  public static final int do_card_semi_transparent_black = 0x7f0e0035;
  public static final int do_card_semi_transparent_darker_black = 0x7f0e0036;
  public static final int do_card_semi_transparent_white = 0x7f0e0037;
  public static final int do_color_recipe_details_arrow_background = 0x7f0e0038;
  public static final int do_color_recipe_icon_background = 0x7f0e0039;
  public static final int do_grid_item_channel_text = 0x7f0e003a;
  public static final int do_overlay_browse_replace_text = 0x7f0e003b;
  public static final int do_recipe_overlay_background = 0x7f0e003c;
  public static final int font_dark_gray = 0x7f0e003d;
  public static final int font_light_gray = 0x7f0e003e;
  public static final int font_semi_transparent_white = 0x7f0e003f;
  public static final int highlighted_text_material_dark = 0x7f0e0040;
  public static final int highlighted_text_material_light = 0x7f0e0041;
  public static final int hint_foreground_material_dark = 0x7f0e0042;
  public static final int hint_foreground_material_light = 0x7f0e0043;
  /**
   * Values jump from 0x7f0e0043 to 0x7f0e0047 at this entry; no field in this class holds
   * 0x7f0e0044 to 0x7f0e0046.
   */
  public static final int ifttt_black = 0x7f0e0047;
  public static final int ifttt_blue = 0x7f0e0048;
  public static final int ifttt_blue_light = 0x7f0e0049;
  public static final int ifttt_default_recipe_background = 0x7f0e004a;
  public static final int ifttt_gray_dark = 0x7f0e004b;
  public static final int ifttt_gray_light = 0x7f0e004c;
  public static final int ifttt_gray_medium = 0x7f0e004d;
  public static final int ifttt_gray_medium_dark = 0x7f0e004e;
  public static final int ifttt_light_black = 0x7f0e004f;
  public static final int ifttt_orange = 0x7f0e0050;
  public static final int ifttt_orange_dark = 0x7f0e0051;
  public static final int ifttt_yellow = 0x7f0e0052;
  public static final int intro_do_phone_border = 0x7f0e0053;
  public static final int intro_do_phone_overlay_background = 0x7f0e0054;
  public static final int intro_progress_dot_do = 0x7f0e0055;
  public static final int intro_progress_selected_dot_do = 0x7f0e0056;
  public static final int less_semi_transparent_white = 0x7f0e0057;
  public static final int link_text_material_dark = 0x7f0e0058;
  public static final int link_text_material_light = 0x7f0e0059;
  public static final int loading_view_background = 0x7f0e005a;
  public static final int loading_view_modal_background = 0x7f0e005b;
  public static final int login_tfa_wrong_code_text = 0x7f0e005c;
  public static final int material_blue_grey_800 = 0x7f0e005d;
  public static final int material_blue_grey_900 = 0x7f0e005e;
  public static final int material_blue_grey_950 = 0x7f0e005f;
  public static final int material_deep_teal_200 = 0x7f0e0060;
  public static final int material_deep_teal_500 = 0x7f0e0061;
  public static final int menu_item_background_selected = 0x7f0e0062;
  /**
   * These three names take consecutive values in their alphabetical order, 0x7f0e0063 to
   * 0x7f0e0065.
   */
  public static final int msg_error = 0x7f0e0063;
  public static final int msg_normal = 0x7f0e0064;
  public static final int msg_success = 0x7f0e0065;
  public static final int onboarding_background_toast_view_finished = 0x7f0e0066;
  public static final int onboarding_background_toast_view_finished_pressed = 0x7f0e0067;
  public static final int onboarding_background_toast_view_finished_ripple = 0x7f0e0068;
  public static final int onboarding_background_toast_view_unfinished = 0x7f0e0069;
  public static final int onboarding_background_toolbar = 0x7f0e006a;
  public static final int onboarding_toast_view_text = 0x7f0e006b;
  public static final int onboarding_toolbar_text_dark = 0x7f0e006c;
  public static final int onboarding_toolbar_text_light = 0x7f0e006d;
  public static final int overlay_empty_background = 0x7f0e006e;
  public static final int overlay_empty_background_opaque = 0x7f0e006f;
  public static final int primary_dark_material_dark = 0x7f0e0070;
  public static final int primary_dark_material_light = 0x7f0e0071;
  public static final int primary_material_dark = 0x7f0e0072;
  public static final int primary_material_light = 0x7f0e0073;
  public static final int primary_text_default_material_dark = 0x7f0e0074;
  public static final int primary_text_default_material_light = 0x7f0e0075;
  public static final int primary_text_disabled_material_dark = 0x7f0e0076;
  public static final int primary_text_disabled_material_light = 0x7f0e0077;
  public static final int recipe_view_activated_text = 0x7f0e0078;
  public static final int recipe_view_disabled_background = 0x7f0e0079;
  public static final int recipe_view_disabled_cards = 0x7f0e007a;
  public static final int recipe_view_disabled_text = 0x7f0e007b;
  public static final int replace_recipe_gray = 0x7f0e007c;
  public static final int replace_recipe_light_gray = 0x7f0e007d;
  public static final int replace_recipe_xlight_gray = 0x7f0e007e;
  public static final int replace_recipe_xxlight_gray = 0x7f0e007f;
  public static final int ripple_material_dark = 0x7f0e0080;
  public static final int ripple_material_light = 0x7f0e0081;
  public static final int row_onboarding_channel_background = 0x7f0e0082;
  public static final int row_onboarding_channel_name_text_unselected = 0x7f0e0083;
  public static final int row_onboarding_instructions_background = 0x7f0e0084;
  /**
   * These two names differ only in a trailing digit and hold consecutive values 0x7f0e0085 and
   * 0x7f0e0086.
   */
  public static final int row_onboarding_instructions_text_0 = 0x7f0e0085;
  public static final int row_onboarding_instructions_text_1 = 0x7f0e0086;
  public static final int search_suggestions_background = 0x7f0e0087;
  public static final int search_suggestions_background_pressed = 0x7f0e0088;
  public static final int secondary_text_default_material_dark = 0x7f0e0089;
  public static final int secondary_text_default_material_light = 0x7f0e008a;
  public static final int secondary_text_disabled_material_dark = 0x7f0e008b;
  public static final int secondary_text_disabled_material_light = 0x7f0e008c;
  public static final int semi_transparent_black = 0x7f0e008d;
  public static final int semi_transparent_white = 0x7f0e008e;
  /**
   * Values jump again here, from 0x7f0e008e on the line above to 0x7f0e0092.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f0e0092;
  public static final int switch_thumb_disabled_material_light = 0x7f0e0093;
  public static final int switch_thumb_material_dark = 0x7f0e00a5;
  public static final int switch_thumb_material_light = 0x7f0e00a6;
  public static final int switch_thumb_normal_material_dark = 0x7f0e0094;
  public static final int switch_thumb_normal_material_light = 0x7f0e0095;
  public static final int text_color_selector = 0x7f0e00a7;
  /**
   * The two lowest values, 0x7f0e0000 and 0x7f0e0001, belong to these names even though they sort
   * near the end.
   */
  public static final int ua_iam_primary = 0x7f0e0000;
  public static final int ua_iam_secondary = 0x7f0e0001;
  /**
   * The last four names take 0x7f0e0096 to 0x7f0e0099, just below the 0x7f0e009a that starts the
   * first pair at the top of the class.
   */
  public static final int widget_do_background_color = 0x7f0e0096;
  public static final int widget_do_empty_recipe_add_ripple = 0x7f0e0097;
  public static final int widget_do_logged_out_text = 0x7f0e0098;
  public static final int widget_do_recipe_title_text = 0x7f0e0099;
}
