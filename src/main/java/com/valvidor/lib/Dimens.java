/*
 * Holds named int ids for dimension resources, one public static final field per entry, so callers
 * can refer to each id by name rather than by a raw number. The fields hold ids only; the
 * measurements they point to are not stored in this class. Each field is a compile-time constant,
 * so every class that reads one copies its value in when that class is compiled, and it must be
 * recompiled to see a changed value. Fields are listed in name order, and their numeric values do
 * not follow that order.
 */
package com.valvidor.lib;

/** Dimension resource ids. */
public final class Dimens {
  /**
   * Values are not sorted with the names. This id is 2131361814, but the next field,
   * abc_action_bar_default_height_material, is 2131361801. Code must not assume that a later field
   * has a larger id, and must not test membership with a range check over these fields.
   */
  public static final int abc_action_bar_content_inset_material = 2131361814;
  public static final int abc_action_bar_default_height_material = 2131361801;
  /**
   * This field and the one above hold 2131361802 and 2131361801, one apart. That adjacency is not
   * kept across the class, so each id has to be treated as a key matched by exact value, never
   * reached by adding to a neighbour.
   */
  public static final int abc_action_bar_default_padding_material = 2131361802;
  public static final int abc_action_bar_icon_vertical_padding_material = 2131361867;
  public static final int abc_action_bar_navigation_padding_start_material = 2131361815;
  public static final int abc_action_bar_overflow_padding_end_material = 2131361816;
  public static final int abc_action_bar_overflow_padding_start_material = 2131361868;
  public static final int abc_action_bar_progress_bar_size = 2131361803;
  public static final int abc_action_bar_stacked_max_height = 2131361869;
  public static final int abc_action_bar_stacked_tab_max_width = 2131361870;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361871;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131361872;
  public static final int abc_action_button_min_height_material = 2131361873;
  public static final int abc_action_button_min_width_material = 2131361874;
  public static final int abc_action_button_min_width_overflow_material = 2131361875;
  /**
   * Because each field is a compile-time constant int, it can be used as a case label in a switch
   * over an id. A switch that listed two fields holding the same value would not compile.
   */
  public static final int abc_alert_dialog_button_bar_height = 2131361792;
  public static final int abc_button_inset_horizontal_material = 2131361876;
  public static final int abc_button_inset_vertical_material = 2131361877;
  public static final int abc_button_padding_horizontal_material = 2131361878;
  public static final int abc_button_padding_vertical_material = 2131361879;
  /**
   * The mixed-case name is used exactly as written. Callers must match it character for character,
   * since no lookup by name in this class normalises case.
   */
  public static final int abc_config_prefDialogWidth = 2131361806;
  public static final int abc_control_corner_material = 2131361880;
  public static final int abc_control_inset_material = 2131361881;
  public static final int abc_control_padding_material = 2131361882;
  public static final int abc_dialog_list_padding_vertical_material = 2131361883;
  public static final int abc_dialog_min_width_major = 2131361884;
  public static final int abc_dialog_min_width_minor = 2131361885;
  public static final int abc_dialog_padding_material = 2131361886;
  public static final int abc_dialog_padding_top_material = 2131361887;
  /**
   * A similarly named disabled_alpha_material_dark field further down holds 2131361954, while this
   * one holds 2131361888. They are separate ids, so swapping one name for the other changes which
   * resource is resolved.
   */
  public static final int abc_disabled_alpha_material_dark = 2131361888;
  public static final int abc_disabled_alpha_material_light = 2131361889;
  public static final int abc_dropdownitem_icon_width = 2131361890;
  public static final int abc_dropdownitem_text_padding_left = 2131361891;
  public static final int abc_dropdownitem_text_padding_right = 2131361892;
  public static final int abc_edit_text_inset_bottom_material = 2131361893;
  public static final int abc_edit_text_inset_horizontal_material = 2131361894;
  public static final int abc_edit_text_inset_top_material = 2131361895;
  public static final int abc_floating_window_z = 2131361896;
  public static final int abc_list_item_padding_horizontal_material = 2131361897;
  public static final int abc_panel_menu_list_width = 2131361898;
  public static final int abc_search_view_preferred_width = 2131361899;
  public static final int abc_search_view_text_min_width = 2131361807;
  /**
   * Every value here must stay within int range, whose maximum is 2147483647. This id, 2131361866,
   * leaves a margin of 16121781, and an int literal past that maximum would not compile.
   */
  public static final int abc_switch_padding = 2131361866;
  public static final int abc_text_size_body_1_material = 2131361900;
  public static final int abc_text_size_body_2_material = 2131361901;
  public static final int abc_text_size_button_material = 2131361902;
  public static final int abc_text_size_caption_material = 2131361903;
  public static final int abc_text_size_display_1_material = 2131361904;
  public static final int abc_text_size_display_2_material = 2131361905;
  public static final int abc_text_size_display_3_material = 2131361906;
  public static final int abc_text_size_display_4_material = 2131361907;
  public static final int abc_text_size_headline_material = 2131361908;
  public static final int abc_text_size_large_material = 2131361909;
  public static final int abc_text_size_medium_material = 2131361910;
  public static final int abc_text_size_menu_material = 2131361911;
  public static final int abc_text_size_small_material = 2131361912;
  public static final int abc_text_size_subhead_material = 2131361913;
  /**
   * The toolbar subtitle and title sizes, 2131361804 here and 2131361805 two lines down, are
   * separate from abc_text_size_title_material at 2131361914. Changing any one of them leaves the
   * others untouched.
   */
  public static final int abc_text_size_subtitle_material_toolbar = 2131361804;
  public static final int abc_text_size_title_material = 2131361914;
  public static final int abc_text_size_title_material_toolbar = 2131361805;
  public static final int action_bar_title_padding_left = 2131361915;
  public static final int action_bar_title_padding_left_title = 2131361916;
  public static final int action_bar_title_padding_left_up = 2131361917;
  /**
   * The name mentions a factor, but the field is an int id like all the others. It holds no
   * multiplier; any factor has to be read through this id from the resource it names.
   */
  public static final int avenir_line_spacing_factor = 2131361918;
  public static final int background_rounded_rect_corner_radius = 2131361919;
  public static final int browse_recipes_padding_left_right = 2131361818;
  /**
   * The ids jump from 2131361919 on the field above to 2131361938 here. Stepping through values by
   * one does not reach the next listed field, and many values in such a gap name nothing in this
   * class.
   */
  public static final int create_channel_action_description_padding_horizontal = 2131361938;
  public static final int create_channel_action_margin_horizontal = 2131361939;
  public static final int create_fab_elevation = 2131361940;
  public static final int create_recipe_btn_height = 2131361941;
  public static final int create_recipe_bubble_margin_bottom = 2131361942;
  public static final int create_recipe_bubble_side_padding = 2131361943;
  public static final int create_recipe_channel_icon_size = 2131361944;
  public static final int create_recipe_finished_container_margin = 2131361945;
  public static final int create_recipe_formula_container_height = 2131361946;
  public static final int create_recipe_formula_container_padding_bottom = 2131361947;
  public static final int create_recipe_padding_top = 2131361948;
  public static final int create_recipe_select_channel_padding_top = 2131361949;
  public static final int create_recipe_select_webview_margin = 2131361950;
  public static final int default_plus_margin = 2131361951;
  public static final int dialog_default_corner_radius = 2131361953;
  /**
   * These four fixed-size ids run from 2131361808 to 2131361811 in the same order as their names.
   * The pattern holds only within this small block and is not a rule the class keeps.
   */
  public static final int dialog_fixed_height_major = 2131361808;
  public static final int dialog_fixed_height_minor = 2131361809;
  public static final int dialog_fixed_width_major = 2131361810;
  public static final int dialog_fixed_width_minor = 2131361811;
  public static final int dialog_side_padding = 2131361826;
  public static final int dialog_top_bottom_padding = 2131361827;
  /**
   * This id is 2131361954 and the light variant below is 2131361955. As with
   * abc_disabled_alpha_material_dark, the dark/light pairing exists only in the names; no code
   * here links the two.
   */
  public static final int disabled_alpha_material_dark = 2131361954;
  public static final int disabled_alpha_material_light = 2131361955;
  public static final int do_card_shadow_elevation = 2131361964;
  public static final int drag_tension = 2131361983;
  public static final int edit_button_ripple_padding = 2131361984;
  public static final int edit_button_size = 2131361985;
  public static final int fab_size = 2131361986;
  public static final int feed_list_item_channel_icon_size = 2131361834;
  public static final int feedback_dialog_button_spacing = 2131361987;
  public static final int feedback_dialog_button_text = 2131361988;
  public static final int feedback_dialog_margin_bottom = 2131361989;
  public static final int feedback_dialog_margin_horizontal = 2131361990;
  public static final int feedback_dialog_title_margin_vertical = 2131361991;
  public static final int feedback_dialog_title_text = 2131361992;
  public static final int generic_margin_padding_large = 2131361993;
  public static final int generic_margin_padding_med = 2131361994;
  public static final int generic_margin_padding_small = 2131361995;
  public static final int generic_margin_padding_xlarge = 2131361996;
  public static final int generic_margin_padding_xsmall = 2131361997;
  /**
   * Values climb from 2131361997 on the field above to 2131362020 here. This is another gap, so
   * the count of fields cannot be worked out from the difference between the first and last ids.
   */
  public static final int html_ordered_list_leading_margin = 2131362020;
  public static final int if_intro_center_vie_height = 2131361835;
  public static final int if_intro_font_size = 2131361836;
  public static final int if_item_decor_grid = 2131362022;
  public static final int if_item_decor_list = 2131362023;
  public static final int if_recipe_card_radius = 2131362024;
  public static final int if_recipe_card_radius_large = 2131362025;
  public static final int intro_bottom_text_margin = 2131361837;
  public static final int intro_example_recipe_margin = 2131362031;
  public static final int intro_if_app_description_bottom_margin = 2131361840;
  public static final int intro_if_some_recipes_description_top_margin = 2131361841;
  /**
   * Despite the per-frame wording, this field is only an id. Any per-frame limit lives in the
   * resource it identifies, not in this constant.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131362032;
  public static final int large_color_recipe_margin_left_right = 2131362033;
  public static final int large_color_recipe_margin_top_bottom = 2131362034;
  public static final int large_recipe_channel_icon_size = 2131362035;
  public static final int large_recipe_channel_padding = 2131362036;
  public static final int large_recipe_channel_padding_small = 2131362037;
  public static final int large_recipe_if_then_text_padding = 2131362038;
  public static final int list_view_divider_height = 2131361812;
  public static final int loading_view_horizontal_padding = 2131362039;
  public static final int loading_view_vertical_padding = 2131362040;
  public static final int login_button_height = 2131362041;
  public static final int login_description_padding_bottom = 2131362042;
  public static final int login_description_padding_top = 2131362043;
  public static final int login_form_side_margin = 2131361842;
  public static final int login_intro_create_account_button_margin_top = 2131362044;
  public static final int login_intro_dot_diameter = 2131362045;
  public static final int login_intro_dot_padding = 2131362046;
  public static final int login_intro_example_recipe_text_margin_side = 2131362047;
  public static final int login_intro_example_recipe_text_margin_top = 2131362048;
  public static final int login_intro_ifttt_phone_padding = 2131362049;
  public static final int login_intro_recipe_text_margin = 2131362050;
  public static final int login_intro_textbox_padding = 2131362051;
  public static final int login_reset_password_margin_top = 2131362052;
  public static final int login_shared_login_bottom_margin = 2131361843;
  public static final int login_switch_form_padding_bottom = 2131362053;
  public static final int login_switch_form_padding_top = 2131362054;
  public static final int login_switch_form_padding_vertical = 2131362055;
  public static final int login_tfa_cancel_margin_start = 2131362056;
  public static final int login_tfa_resend_sms_margin_bottom = 2131362057;
  public static final int login_tfa_resend_sms_margin_top = 2131362058;
  public static final int login_tfa_title_margin_bottom = 2131362059;
  public static final int login_tfa_title_margin_top = 2131362060;
  /**
   * Fields ending in _text, such as this one and feedback_dialog_title_text, are still dimension
   * ids as the class comment states. They do not name strings.
   */
  public static final int login_title_text = 2131362061;
  public static final int login_title_text_padding_bottom = 2131362062;
  public static final int login_title_text_padding_top = 2131362063;
  public static final int notification_large_icon_height = 2131362064;
  public static final int notification_large_icon_width = 2131362065;
  public static final int notification_subtext_size = 2131362066;
  public static final int nux_post_login_continue_button_margin = 2131361844;
  public static final int nux_post_login_recipe_card_margin_left_right = 2131361845;
  public static final int nux_post_login_recipe_card_margin_top_bottom = 2131361846;
  public static final int nux_second_recipe_button_padding = 2131362067;
  public static final int overlay_list_side_padding = 2131361847;
  public static final int personal_recipe_detail_arrow_border_width = 2131361848;
  public static final int personal_recipe_detail_arrow_width = 2131362078;
  public static final int personal_recipe_detail_card_large_padding_horizontal = 2131361849;
  public static final int personal_recipe_detail_channel_icon_margin = 2131361850;
  public static final int personal_recipe_detail_channel_icon_margin_bottom = 2131362079;
  public static final int personal_recipe_detail_channel_icon_padding_left_right = 2131361851;
  public static final int personal_recipe_detail_channel_icon_padding_top_bottom = 2131361852;
  public static final int personal_recipe_detail_channel_icon_size = 2131361853;
  public static final int personal_recipe_detail_header_height = 2131361854;
  public static final int personal_recipe_detail_meta_data_spacing = 2131362080;
  /**
   * The personal_recipe_detail names span ids from 2131361813 here up to 2131362080 for the meta
   * data spacing. Fields that share a name prefix therefore do not form a contiguous block of
   * values.
   */
  public static final int personal_recipe_detail_padding_left_right = 2131361813;
  public static final int personal_recipe_detail_padding_top_bottom = 2131361855;
  public static final int personal_recipe_detail_shared_recipe_padding = 2131361856;
  public static final int personal_recipe_list_channel_icon_size = 2131361857;
  public static final int personal_recipe_list_item_channel_padding_left_right = 2131362081;
  public static final int personal_recipe_list_item_channel_padding_top_bottom = 2131362082;
  public static final int personal_recipe_list_item_icon_margin = 2131362083;
  public static final int radius_continue_btn = 2131362084;
  public static final int recipe_details_buttons_bottom_margin = 2131362085;
  public static final int recipe_details_buttons_button_margin = 2131362086;
  public static final int recipe_details_buttons_top_margin = 2131362087;
  public static final int recipe_details_content_padding = 2131362088;
  public static final int recipe_details_font_size = 2131362089;
  /**
   * This name ends in an underscore and is referenced exactly as spelled. Its value, 2131362090,
   * is unrelated to the recipe_details_header_app_icon fields that follow, even though their names
   * begin with the same text.
   */
  public static final int recipe_details_header_ = 2131362090;
  public static final int recipe_details_header_app_icon_margin_left = 2131362091;
  public static final int recipe_details_header_app_icon_size = 2131362092;
  public static final int recipe_details_header_baseline_margin = 2131362093;
  public static final int recipe_details_header_channel_container_padding = 2131362094;
  /**
   * The field above is 2131362094 and this one is 2131362096. The value between them is not
   * assigned to either neighbour, so taking an id and adding one does not give the next field.
   */
  public static final int recipe_details_hr_height = 2131362096;
  public static final int recipe_details_hr_margin = 2131362097;
  public static final int recipe_details_icon_size = 2131362098;
  public static final int recipe_drawer_shadow_size = 2131362100;
  public static final int recipe_icon_circle_stroke_width = 2131362101;
  public static final int recipe_view_channel_icon_container_corner_radius = 2131362102;
  public static final int recipe_view_channel_icon_container_width = 2131362103;
  public static final int recipe_view_channel_icon_size = 2131361858;
  public static final int recipe_view_channel_margin = 2131362104;
  public static final int recipe_view_count_column_width = 2131361859;
  /**
   * This id is 2131362106, while recipe_view_channel_margin two fields up is 2131362104. The count
   * column width in between holds 2131361859, which shows again that name order and value order
   * differ.
   */
  public static final int recipe_view_dot_diameter = 2131362106;
  public static final int recipe_view_name_bottom_padding = 2131361860;
  public static final int recipe_view_padding = 2131362107;
  public static final int recipe_view_small_icon_padding = 2131362108;
  public static final int recipe_view_small_icon_size = 2131362109;
  public static final int recycler_browse_recipes_padding_horizontal = 2131362110;
  public static final int recycler_browse_recipes_padding_vertical = 2131362111;
  /**
   * The search recycler paddings start at 2131362114, three above the browse recycler vertical
   * padding at 2131362111. The horizontal and vertical members of each pair sit one apart.
   */
  public static final int recycler_search_shared_recipes_padding_horizontal = 2131362114;
  public static final int recycler_search_shared_recipes_padding_vertical = 2131362115;
  public static final int search_channel_icon_size = 2131362123;
  public static final int search_suggestion_margin = 2131362124;
  public static final int settings_account_info_bar_height = 2131362125;
  public static final int settings_below_toolbar_padding_top = 2131362126;
  public static final int settings_button_margin_bottom = 2131362127;
  public static final int settings_button_margin_left_right = 2131362128;
  public static final int settings_button_shadow_elevation = 2131362129;
  public static final int settings_divider_button_margin_bottom = 2131362130;
  public static final int settings_toolbar_margin_bottom = 2131362131;
  /**
   * The three slot indicator ids are independent keys. Nothing here relates border size, inner
   * radius and outer radius to one another, so any arithmetic among them happens only after the
   * values they name are resolved.
   */
  public static final int slot_indicator_border_size = 2131362132;
  public static final int slot_indicator_inner_radius = 2131362133;
  public static final int slot_indicator_radius = 2131362134;
  public static final int slot_margin = 2131362135;
  public static final int small_color_recipe_view_channel_icon_margin = 2131362136;
  public static final int small_color_recipe_view_channel_icon_size = 2131362137;
  public static final int small_color_recipe_view_channel_padding = 2131362138;
  /**
   * The five status_dots ids run from 2131362139 to 2131362143. Code that needs all five must list
   * each field by name, because nothing in this class groups them.
   */
  public static final int status_dots_default_dot_size = 2131362139;
  public static final int status_dots_default_padding = 2131362140;
  public static final int status_dots_stroke_diff = 2131362141;
  public static final int status_dots_stroke_size = 2131362142;
  public static final int status_dots_view_height = 2131362143;
  public static final int status_drawer_height = 2131362144;
  public static final int status_drawer_shadow_size = 2131362145;
  public static final int status_drawer_thumbnail_size = 2131362146;
  /**
   * These three ids run from 2131361863 to 2131361865. They are among the lower values in the
   * class yet appear near its end, because placement follows the name and not the value.
   */
  public static final int ua_iam_banner_corner_radius = 2131361863;
  public static final int ua_iam_banner_elevation = 2131361864;
  public static final int ua_iam_banner_width = 2131361865;
  public static final int web_hybrid_view_buttons_margin = 2131362148;
  /**
   * As the last name in order, this field closes the list. A new id would be inserted at its
   * name's alphabetical position, and its value would not have to exceed 2131362149.
   */
  public static final int web_hybrid_view_margin = 2131362149;
}
