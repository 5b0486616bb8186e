/*
 * Maps symbolic names to fixed int identifiers: every member is a public static final int set from
 * a hexadecimal literal, so the type has no methods, no mutable state and no call order. All
 * values share the upper half 0x7f02 and differ only in the low 16 bits, from 0x0000 up to 0x0128,
 * and no two names share a value. Because each is a compile-time constant, javac copies the number
 * into any class that reads it, so a changed value reaches other classes only after they are
 * recompiled.
 */
package com.valvidor.lib;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers read the names
 * without creating an instance.
 */
public final class DrawableIds {

  /**
   * Declaration order is not numeric order: these two sit at offsets 0x10 and 0x11, between
   * abc_cab_background_top_mtrl_alpha (0x0f) and abc_edit_text_material (0x12) declared further
   * down, so a lookup by value must scan the whole class rather than assume sorting.
   */
  public static final int abc_dialog_material_background_dark = 0x7f020010;
  public static final int abc_dialog_material_background_light = 0x7f020011;
  /**
   * At 0x34 this fills the slot between abc_tab_indicator_material (0x33) and
   * abc_text_cursor_mtrl_alpha (0x35), both declared later; moving the line does not change the
   * value.
   */
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;

  /**
   * In decimal, 0x7f020075 is 2130706432 + 131072 + 117 = 2130837621, so any int holding that
   * number matches this name.
   */
  public static final int custom_edit_text = 0x7f020075;
  public static final int custom_switch_track_selector = 0x7f020076;

  public static final int edittext_do_intro_background = 0x7f02007b;

  public static final int gray_rounded_background = 0x7f02007e;

  /**
   * With ic_custom_edit_text_focused at 0x97, this extends the run that starts with
   * ic_custom_edit_text_activated at 0x93, giving five consecutive values before the white
   * variants at 0x98 and 0x99.
   */
  public static final int ic_custom_edit_text_disabled_focused = 0x7f020096;

  public static final int ic_custom_edit_text_focused = 0x7f020097;

  public static final int ic_do_card_do_text = 0x7f02009d;

  public static final int ic_post_nux_one_click_des = 0x7f0200dd;
  /**
   * loading_view (0x10b) and loading_view_background (0x10c) are adjacent values even though they
   * are declared far apart.
   */
  public static final int loading_view = 0x7f02010b;
  public static final int menu_item_background = 0x7f02010d;

  public static final int personal_recipe_list_border = 0x7f020110;

  public static final int simple_button_background_selector = 0x7f02011e;

  /**
   * Takes 0xbb, right after ic_intro_recipe_example at 0xba and before ic_menu_close at 0xbc.
   */
  public static final int ic_intro_white_ifttt = 0x7f0200bb;

  /**
   * From here the values climb by one per line through action_bar_background at 0x3b, with the
   * three abc_ names declared at the top filling 0x10, 0x11 and 0x34; this first value,
   * 0x7f020000, is 2130837504 in decimal.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
  public static final int abc_btn_borderless_material = 0x7f020001;
  public static final int abc_btn_check_material = 0x7f020002;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
  public static final int abc_btn_default_mtrl_shape = 0x7f020005;
  public static final int abc_btn_radio_material = 0x7f020006;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
  public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
  public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
  public static final int abc_cab_background_internal_bg = 0x7f02000d;
  public static final int abc_cab_background_top_material = 0x7f02000e;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
  public static final int abc_edit_text_material = 0x7f020012;
  public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
  public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
  public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
  public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
  public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
  public static final int abc_item_background_holo_dark = 0x7f02001f;
  public static final int abc_item_background_holo_light = 0x7f020020;
  public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
  public static final int abc_list_focused_holo = 0x7f020022;
  public static final int abc_list_longpressed_holo = 0x7f020023;
  public static final int abc_list_pressed_holo_dark = 0x7f020024;
  public static final int abc_list_pressed_holo_light = 0x7f020025;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
  public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
  public static final int abc_list_selector_holo_dark = 0x7f02002a;
  public static final int abc_list_selector_holo_light = 0x7f02002b;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
  public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
  public static final int abc_ratingbar_full_material = 0x7f02002e;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
  public static final int abc_spinner_textfield_background_material = 0x7f020030;
  public static final int abc_switch_thumb_material = 0x7f020031;
  public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
  public static final int abc_tab_indicator_material = 0x7f020033;
  public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
  public static final int abc_textfield_search_material = 0x7f02003a;
  public static final int action_bar_background = 0x7f02003b;

  /**
   * 0x3c follows action_bar_background at 0x3b and ends that unbroken sequence.
   */
  public static final int background_blue_rounded_rect = 0x7f02003c;


  /**
   * Values jump here, from 0x40 to 0x48, so no constant in this class holds 0x3d to 0x3f or 0x41
   * to 0x47; a new name must avoid every value listed anywhere in the class, not just nearby ones.
   */
  public static final int background_gray_rounded_rect = 0x7f020040;
  public static final int background_white_fab = 0x7f020048;
  /**
   * The selector and its _pressed and _unpressed names sit at 0x52, 0x53 and 0x54, followed by the
   * blue, red and white selectors at 0x55 to 0x57.
   */
  public static final int button_black_square_selector = 0x7f020052;
  public static final int button_black_square_selector_pressed = 0x7f020053;
  public static final int button_black_square_selector_unpressed = 0x7f020054;
  public static final int button_blue_selector = 0x7f020055;
  public static final int button_red_selector = 0x7f020056;
  public static final int button_white_selector = 0x7f020057;
  /**
   * The common_ names take 0x58 to 0x71 with no gaps, 26 constants in all.
   */
  public static final int common_full_open_on_phone = 0x7f020058;
  public static final int common_ic_googleplayservices = 0x7f020059;
  /**
   * The icon group (0x5a to 0x65) and the text group (0x66 to 0x71) list the same twelve suffixes
   * in the same order, each state in dark and light forms.
   */
  public static final int common_signin_btn_icon_dark = 0x7f02005a;
  public static final int common_signin_btn_icon_disabled_dark = 0x7f02005b;
  public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02005c;
  public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02005d;
  public static final int common_signin_btn_icon_disabled_light = 0x7f02005e;
  public static final int common_signin_btn_icon_focus_dark = 0x7f02005f;
  public static final int common_signin_btn_icon_focus_light = 0x7f020060;
  public static final int common_signin_btn_icon_light = 0x7f020061;
  public static final int common_signin_btn_icon_normal_dark = 0x7f020062;
  public static final int common_signin_btn_icon_normal_light = 0x7f020063;
  public static final int common_signin_btn_icon_pressed_dark = 0x7f020064;
  public static final int common_signin_btn_icon_pressed_light = 0x7f020065;
  public static final int common_signin_btn_text_dark = 0x7f020066;
  public static final int common_signin_btn_text_disabled_dark = 0x7f020067;
  public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020068;
  public static final int common_signin_btn_text_disabled_focus_light = 0x7f020069;
  public static final int common_signin_btn_text_disabled_light = 0x7f02006a;
  public static final int common_signin_btn_text_focus_dark = 0x7f02006b;
  public static final int common_signin_btn_text_focus_light = 0x7f02006c;
  public static final int common_signin_btn_text_light = 0x7f02006d;
  public static final int common_signin_btn_text_normal_dark = 0x7f02006e;
  public static final int common_signin_btn_text_normal_light = 0x7f02006f;
  public static final int common_signin_btn_text_pressed_dark = 0x7f020070;
  public static final int common_signin_btn_text_pressed_light = 0x7f020071;
  /**
   * Follows create_recipe_action_selector (0x72) and create_recipe_trigger_selector (0x73), which
   * are declared near the end of the class.
   */
  public static final int create_selector = 0x7f020074;
  public static final int drawer_shadow = 0x7f02007a;
  public static final int generic_light_selector = 0x7f02007c;
  public static final int generic_selector = 0x7f02007d;

  /**
   * Directly follows ic_action_update at 0x7f, declared near the end; the button names then
   * alternate base and _pressed from 0x81 to 0x84.
   */
  public static final int ic_add_recipe = 0x7f020080;
  public static final int ic_button_blue = 0x7f020081;
  public static final int ic_button_blue_pressed = 0x7f020082;
  public static final int ic_button_red = 0x7f020083;
  public static final int ic_button_red_pressed = 0x7f020084;

  public static final int ic_clear_search = 0x7f020087;
  public static final int ic_close_white_18dp = 0x7f020088;
  /**
   * Each _pressed name here is one above its base name, for example ic_create_plus 0x89 and
   * ic_create_plus_pressed 0x8a.
   */
  public static final int ic_create_plus = 0x7f020089;
  public static final int ic_create_plus_pressed = 0x7f02008a;
  public static final int ic_create_recipe_action = 0x7f02008b;
  public static final int ic_create_recipe_action_pressed = 0x7f02008c;

  /**
   * 0x8d and 0x8e, between ic_create_recipe_action_pressed and this line, belong to the two bubble
   * names declared at the end of the class.
   */
  public static final int ic_create_recipe_disabled = 0x7f02008f;
  public static final int ic_create_recipe_divider_arrow = 0x7f020090;
  public static final int ic_create_recipe_trigger = 0x7f020091;
  public static final int ic_create_recipe_trigger_pressed = 0x7f020092;
  public static final int ic_custom_edit_text_activated = 0x7f020093;
  public static final int ic_custom_edit_text_default = 0x7f020094;
  public static final int ic_custom_edit_text_disabled = 0x7f020095;

  public static final int ic_custom_edit_text_white_default = 0x7f020098;
  public static final int ic_custom_edit_text_white_selected = 0x7f020099;
  public static final int ic_custom_switch_bg = 0x7f02009a;
  public static final int ic_custom_switch_bg_enabled = 0x7f02009b;
  public static final int ic_custom_switch_thumb = 0x7f02009c;

  public static final int ic_do_card_edit = 0x7f02009e;
  public static final int ic_do_card_edit_transparent = 0x7f02009f;
  public static final int ic_do_checkmark = 0x7f0200a0;

  public static final int ic_intro_by_ifttt = 0x7f0200a5;

  /**
   * 0xb5 to 0xbb form one intro run: this name, first_page, the three callouts, recipe_example and
   * ic_intro_white_ifttt from the top of the class.
   */
  public static final int ic_intro_do_phone = 0x7f0200b5;

  public static final int ic_intro_first_page = 0x7f0200b6;
  public static final int ic_intro_if_description_callout = 0x7f0200b7;
  public static final int ic_intro_recipe_callout_bottom = 0x7f0200b8;
  public static final int ic_intro_recipe_callout_top = 0x7f0200b9;

  public static final int ic_intro_recipe_example = 0x7f0200ba;
  /**
   * The ic_menu_ names interleave with ones declared later: close 0xbc, close_black 0xbd, edit
   * 0xbe, navigation_arrow 0xbf, navigation_arrow_forward 0xc0, search 0xc1, share 0xc2.
   */
  public static final int ic_menu_close_black = 0x7f0200bd;
  public static final int ic_menu_navigation_arrow_forward = 0x7f0200c0;
  public static final int ic_menu_search = 0x7f0200c1;

  /**
   * The notification names run without gaps from 0xc3 to 0xcf, and ic_notification_hide (0xd0) and
   * ic_notification_update (0xd1), declared near the end, continue the series.
   */
  public static final int ic_notification = 0x7f0200c3;
  public static final int ic_notification_button_accept = 0x7f0200c4;
  public static final int ic_notification_button_cart = 0x7f0200c5;
  public static final int ic_notification_button_decline = 0x7f0200c6;
  public static final int ic_notification_button_download = 0x7f0200c7;
  public static final int ic_notification_button_follow = 0x7f0200c8;
  public static final int ic_notification_button_happy = 0x7f0200c9;

  public static final int ic_notification_button_remind = 0x7f0200ca;
  public static final int ic_notification_button_sad = 0x7f0200cb;
  public static final int ic_notification_button_share = 0x7f0200cc;
  public static final int ic_notification_button_thumbs_down = 0x7f0200cd;
  public static final int ic_notification_button_thumbs_up = 0x7f0200ce;
  public static final int ic_notification_button_unfollow = 0x7f0200cf;

  public static final int ic_overlay_browse_create = 0x7f0200d3;
  public static final int ic_overlay_browse_create_pressed = 0x7f0200d4;
  public static final int ic_overlay_empty_plus = 0x7f0200d5;

  /**
   * The four plusone sizes take 0xd9 to 0xdc, and ic_post_nux_one_click_des from the top of the
   * class takes the next value, 0xdd.
   */
  public static final int ic_plusone_medium_off_client = 0x7f0200d9;
  public static final int ic_plusone_small_off_client = 0x7f0200da;
  public static final int ic_plusone_standard_off_client = 0x7f0200db;
  public static final int ic_plusone_tall_off_client = 0x7f0200dc;

  /**
   * ic_recipe_fav and ic_recipe_fav_selected (0xe1, 0xe2), declared last, come just before this
   * run, which climbs by one per line to ic_settings at 0xec.
   */
  public static final int ic_recipe_featured = 0x7f0200e3;
  public static final int ic_recipe_featured_large = 0x7f0200e4;
  public static final int ic_recipe_user = 0x7f0200e5;
  public static final int ic_recipe_user_white = 0x7f0200e6;
  public static final int ic_recipes_gray = 0x7f0200e7;
  public static final int ic_recipes_gray_pressed = 0x7f0200e8;
  public static final int ic_recipes_white = 0x7f0200e9;
  public static final int ic_recipes_white_pressed = 0x7f0200ea;
  public static final int ic_replace_recipe_arrow = 0x7f0200eb;
  public static final int ic_settings = 0x7f0200ec;

  public static final int ic_shared_login_account_icon = 0x7f0200ed;

  public static final int ic_sync_options = 0x7f0200ef;

  public static final int ic_white_button = 0x7f0200f2;
  public static final int ic_white_button_selected = 0x7f0200f3;

  /**
   * The if_intro names use 0x101 to 0x104 in declaration order, so the digit in a name is not its
   * offset: if_intro_3 holds 0x103.
   */
  public static final int if_intro_0 = 0x7f020101;
  public static final int if_intro_1 = 0x7f020102;

  public static final int if_intro_3 = 0x7f020103;
  public static final int if_intro_4 = 0x7f020104;
  /**
   * The four progress dot names take 0x105 to 0x108; the ifttt selector is 0x10a, and the do
   * selector declared near the end fills 0x109 between them.
   */
  public static final int intro_progress_dot_do = 0x7f020105;
  public static final int intro_progress_dot_ifttt = 0x7f020106;
  public static final int intro_progress_dot_selected_do = 0x7f020107;
  public static final int intro_progress_dot_selected_ifttt = 0x7f020108;

  public static final int intro_progress_dot_selector_ifttt = 0x7f02010a;

  public static final int loading_view_background = 0x7f02010c;
  public static final int new_slot_bg = 0x7f02010e;
  public static final int post_nux_pic = 0x7f020111;
  public static final int powered_by_google_dark = 0x7f020112;
  public static final int powered_by_google_light = 0x7f020113;

  public static final int recipes_white = 0x7f020115;

  /**
   * These names run from 0x117 to 0x11d, and simple_button_background_selector from the top
   * (0x11e) and src_do_card_edit (0x11f) continue the sequence.
   */
  public static final int search_suggestion_btn_default = 0x7f020117;
  public static final int search_suggestion_btn_pressed = 0x7f020118;
  public static final int search_suggestion_btn_selector = 0x7f020119;
  public static final int selector_overlay_browse_create = 0x7f02011a;
  public static final int settings_item_drawable_default = 0x7f02011b;
  public static final int settings_item_drawable_pressed = 0x7f02011c;
  public static final int settings_item_selector = 0x7f02011d;

  public static final int src_do_card_edit = 0x7f02011f;

  /**
   * From 0x122 the values climb by one per line to up_shadow at 0x127.
   */
  public static final int status_drawer_shadow = 0x7f020122;
  public static final int tab_white_selected = 0x7f020123;
  public static final int tab_white_selector = 0x7f020124;
  public static final int toolbar_shadow = 0x7f020125;
  public static final int ua_iam_background = 0x7f020126;
  public static final int up_shadow = 0x7f020127;


  /**
   * The trailing names are not sorted and each fills a value among the ranges above, for example
   * ic_action_update at 0x7f between gray_rounded_background (0x7e) and ic_add_recipe (0x80).
   */
  public static final int ic_if_large_text_logo = 0x7f0200a4;
  public static final int ic_yellow_error = 0x7f0200ff;
  public static final int ic_action_update = 0x7f02007f;
  public static final int create_recipe_trigger_selector = 0x7f020073;
  public static final int create_recipe_action_selector = 0x7f020072;
  /**
   * 0x7f020128 is the largest value in the class.
   */
  public static final int notification_template_icon_bg = 0x7f020128;
  public static final int ic_menu_edit = 0x7f0200be;
  public static final int ic_menu_share = 0x7f0200c2;

  public static final int intro_progress_dot_selector_do = 0x7f020109;
  public static final int ic_create_recipe_bubble_left = 0x7f02008d;
  public static final int ic_notification_update = 0x7f0200d1;
  public static final int ic_notification_hide = 0x7f0200d0;
  public static final int ic_create_recipe_bubble_right = 0x7f02008e;

  /**
   * ic_menu_close (0xbc) and ic_menu_navigation_arrow (0xbf) sit inside the ic_menu_ run declared
   * earlier, one below ic_menu_close_black and ic_menu_navigation_arrow_forward respectively.
   */
  public static final int ic_menu_close = 0x7f0200bc;
  public static final int ic_menu_navigation_arrow = 0x7f0200bf;

  /**
   * These two fill 0xe1 and 0xe2, the slots just before ic_recipe_featured at 0xe3.
   */
  public static final int ic_recipe_fav = 0x7f0200e1;
  public static final int ic_recipe_fav_selected = 0x7f0200e2;


}
