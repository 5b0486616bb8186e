/*
 * Maps layout names to fixed int identifiers, one public static final int per name, so callers
 * write LayoutIds.name instead of a raw number. The class holds no state and no methods, so no
 * call order matters. Each field is a compile-time constant, so the Java compiler copies its value
 * into every class that reads it, and a changed value reaches those classes only after they are
 * recompiled. Values rise in declaration order but skip numbers in places, so no identifier can be
 * derived from a neighbour by adding an offset.
 */
package com.valvidor.lib;

/**
 * Declared final, so no subclass can add or shadow identifiers; every member is static and is read
 * through the class name without an instance.
 */
public final class LayoutIds {
  /**
   * Lowest value in the class, 2130968576; each later field is larger, so sorting the fields by
   * value gives their declaration order.
   */
  public static final int abc_action_bar_title_item = 2130968576;

  public static final int abc_action_bar_up_container = 2130968577;

  public static final int abc_action_bar_view_list_nav_layout = 2130968578;

  public static final int abc_action_menu_item_layout = 2130968579;

  public static final int abc_action_menu_layout = 2130968580;

  public static final int abc_action_mode_bar = 2130968581;

  public static final int abc_action_mode_close_item_material = 2130968582;

  public static final int abc_activity_chooser_view = 2130968583;

  public static final int abc_activity_chooser_view_list_item = 2130968584;

  public static final int abc_alert_dialog_material = 2130968585;

  public static final int abc_dialog_title_material = 2130968586;

  public static final int abc_expanded_menu_layout = 2130968587;

  public static final int abc_list_menu_item_checkbox = 2130968588;

  public static final int abc_list_menu_item_icon = 2130968589;

  public static final int abc_list_menu_item_layout = 2130968590;

  public static final int abc_list_menu_item_radio = 2130968591;

  public static final int abc_popup_menu_item_layout = 2130968592;

  public static final int abc_screen_content_include = 2130968593;

  public static final int abc_screen_simple = 2130968594;

  public static final int abc_screen_simple_overlay_action_mode = 2130968595;

  public static final int abc_screen_toolbar = 2130968596;

  public static final int abc_search_dropdown_item_icons_2line = 2130968597;

  public static final int abc_search_view = 2130968598;

  public static final int abc_select_dialog_material = 2130968599;

  public static final int abc_simple_dropdown_hint = 2130968600;

  /**
   * Part of an unbroken run of consecutive values, 2130968600 through 2130968604, that ends at
   * action_button_layout.
   */
  public static final int abs_create_recipe_layout = 2130968601;

  public static final int account_list_item = 2130968602;

  public static final int action_bar_title = 2130968603;

  public static final int action_button_layout = 2130968604;

  /**
   * First gap in the sequence: it jumps from 2130968604 to 2130968609, and the four values between
   * belong to no field here.
   */
  public static final int activity_create_recipe = 2130968609;

  public static final int activity_search_shared_recipe = 2130968611;

  public static final int activity_simple_sign_in = 2130968613;

  public static final int add_nux_recipe_layout = 2130968615;

  public static final int alert_dialog_title = 2130968616;

  /**
   * After alert_dialog_title at 2130968616, the six values 2130968617 to 2130968622 have no field
   * here.
   */
  public static final int complete_fields_menu_item = 2130968623;

  public static final int controller_browse_recipes_list = 2130968625;

  /**
   * Widest gap in the class: 2130968636 minus 2130968625 leaves ten unassigned values between
   * controller_browse_recipes_list and this field.
   */
  public static final int controller_intro_static_image = 2130968636;

  public static final int controller_login = 2130968637;

  public static final int controller_login_ifttt = 2130968638;

  /**
   * Since these fields are constant expressions they may serve as switch case labels, where
   * duplicate values are rejected; the strictly rising values rule that out within this class.
   */
  public static final int controller_settings_options = 2130968644;

  public static final int create_flow_select_ingredient = 2130968645;

  public static final int create_recipe_button = 2130968646;

  public static final int create_recipe_message = 2130968647;

  public static final int create_recipe_select = 2130968648;

  public static final int create_recipe_select_channel_list_item = 2130968649;

  public static final int create_recipe_select_fragment = 2130968650;

  public static final int create_recipe_word = 2130968651;

  /**
   * Skips 2130968652 and 2130968653 after create_recipe_word at 2130968651.
   */
  public static final int drawer_status_list_item = 2130968654;

  public static final int edit_personal_recipe_menu_item = 2130968655;

  public static final int fragment_feedback = 2130968656;

  public static final int hybrid_view = 2130968657;

  public static final int layout_login_create_user = 2130968658;

  public static final int layout_login_do_create_user = 2130968659;

  public static final int layout_login_do_reset_password = 2130968660;

  public static final int layout_login_do_shared = 2130968661;

  public static final int layout_login_do_sign_in = 2130968662;

  public static final int layout_login_reset_password = 2130968663;

  public static final int layout_login_shared = 2130968664;

  public static final int layout_login_sign_in = 2130968665;

  public static final int layout_login_tfa = 2130968666;

  public static final int loading = 2130968667;

  public static final int notification_media_action = 2130968668;

  public static final int notification_media_cancel_action = 2130968669;

  public static final int notification_template_big_media = 2130968670;

  public static final int notification_template_big_media_narrow = 2130968671;

  public static final int notification_template_lines = 2130968672;

  public static final int notification_template_media = 2130968673;

  public static final int notification_template_part_chronometer = 2130968674;

  public static final int notification_template_part_time = 2130968675;

  public static final int personal_recipe_detail_fragment = 2130968676;

  public static final int profile = 2130968677;

  /**
   * Leaves three unassigned values, 2130968678 to 2130968680, after profile at 2130968677.
   */
  public static final int search_suggestions_layout = 2130968681;

  public static final int section = 2130968682;

  public static final int select_dialog_item_material = 2130968683;

  public static final int select_dialog_multichoice_material = 2130968684;

  public static final int select_dialog_singlechoice_material = 2130968685;

  public static final int select_ingredient = 2130968686;

  public static final int select_ingredient_list_item = 2130968687;

  /**
   * Skips 2130968688 after select_ingredient_list_item.
   */
  public static final int slidingmenumain = 2130968689;

  public static final int support_simple_spinner_dropdown_item = 2130968690;

  public static final int sync_options = 2130968691;

  public static final int tab_white = 2130968692;

  public static final int toolbar_with_shadow = 2130968693;

  /**
   * Starts a run of four consecutive ua_ fields, 2130968694 to 2130968697.
   */
  public static final int ua_fragment_iam = 2130968694;

  public static final int ua_fragment_iam_card = 2130968695;

  public static final int ua_iam_button = 2130968696;

  public static final int ua_iam_content = 2130968697;

  public static final int view_animated_button = 2130968698;

  /**
   * Resumes after a gap: 2130968699 and 2130968700 have no field between view_animated_button and
   * this one.
   */
  public static final int view_browse_recipe_grid_item = 2130968701;

  public static final int view_browse_recipe_list_item = 2130968702;

  public static final int view_color_recipe = 2130968703;

  public static final int view_color_recipe_large = 2130968704;

  public static final int view_color_recipe_medium = 2130968705;

  public static final int view_color_recipe_small = 2130968706;

  public static final int view_detail_recipe = 2130968707;

  public static final int view_detail_recipe_large = 2130968708;

  /**
   * Second-widest gap: after view_detail_recipe_large at 2130968708 the next value is 2130968717,
   * leaving eight values unused.
   */
  public static final int view_intro_navigation_ifttt = 2130968717;

  public static final int view_intro_phone_overlay_mini_toolbar = 2130968720;

  public static final int view_local_env_url = 2130968721;

  public static final int view_menu_action_view = 2130968722;

  public static final int view_observable_webview = 2130968723;

  /**
   * Skips four values, 2130968724 to 2130968727, after view_observable_webview.
   */
  public static final int view_toolbar = 2130968728;

  /**
   * Highest value, 2130968729; the 103 fields span 154 numbers from 2130968576, so 51 numbers in
   * that range are unassigned.
   */
  public static final int webview_error_message = 2130968729;
}
