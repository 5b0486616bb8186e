/*
 * Holds one named int identifier per drawable asset as a public static final field, so other code
 * can refer to an image or selector by name instead of by a raw number. Most fields get their
 * value where they are declared. Thirteen are blank finals assigned in the static block at the
 * end, and each of their values fills a hole in the otherwise rising run of declared values.
 * Nothing here computes or looks anything up: callers read a field and pass the int on.
 */
package com.valvidor.lib.dolib;

/**
 * Final, so it cannot be subclassed. Every member is a static constant, so callers reach them
 * through the class name and never need an instance.
 */
public final class DrawableResources {

    /**
     * The run starts at 2130837504, and each following declaration usually adds one, so the next
     * field is 2130837505. Two names sharing one number could not be told apart by code that only
     * receives the int, so a new entry needs a number no other field here holds.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    /**
     * Fields declared with a literal, like this one, are compile-time constants. Classes compiled
     * against this one hold the number itself rather than a reference to the field, so changing a
     * value here reaches them only after they are recompiled.
     */
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The names drop the shared prefix used above, but the numbering carries straight on from
     * 2130837562 to 2130837563, with no break where the prefix changes.
     */
    public static final int action_bar_background = 2130837563;
    public static final int background_blue_rounded_rect = 2130837564;
    public static final int background_browse_recipes_tab = 2130837565;
    public static final int background_channel_action_layout_create_new_recipe = 2130837566;
    public static final int background_do_card_edit = 2130837567;
    public static final int background_gray_rounded_rect = 2130837568;
    /**
     * The value steps from 2130837568 to 2130837570, so no field in this class holds 2130837569.
     */
    public static final int background_onboarding_toast_view_finished = 2130837570;
    public static final int background_onboarding_toast_view_unfinished = 2130837571;
    public static final int background_post_nux_continue = 2130837572;
    public static final int background_post_nux_continue_pressed = 2130837573;
    public static final int background_post_nux_continue_selector = 2130837574;
    /**
     * The value steps from 2130837574 to 2130837576, so no field here holds 2130837575.
     */
    public static final int background_white_fab = 2130837576;
    public static final int background_widget = 2130837577;
    public static final int background_widget_banner_dialog_button = 2130837578;
    public static final int background_widget_banner_dialog_header = 2130837579;
    /**
     * The value steps from 2130837579 to 2130837581, so 2130837580 belongs to no field in this
     * class.
     */
    public static final int background_widget_down_arrow_selected = 2130837581;
    public static final int background_widget_down_arrow_selector = 2130837582;
    public static final int background_widget_up_arrow_selected = 2130837583;
    public static final int background_widget_up_arrow_selector = 2130837584;
    public static final int base_background_onboarding_toast_view_finished = 2130837585;
    public static final int button_black_square_selector = 2130837586;
    public static final int button_black_square_selector_pressed = 2130837587;
    public static final int button_black_square_selector_unpressed = 2130837588;
    public static final int button_blue_selector = 2130837589;
    public static final int button_red_selector = 2130837590;
    public static final int button_white_selector = 2130837591;
    public static final int common_full_open_on_phone = 2130837592;
    public static final int common_ic_googleplayservices = 2130837593;
    public static final int common_signin_btn_icon_dark = 2130837594;
    public static final int common_signin_btn_icon_disabled_dark = 2130837595;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837596;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837597;
    public static final int common_signin_btn_icon_disabled_light = 2130837598;
    public static final int common_signin_btn_icon_focus_dark = 2130837599;
    public static final int common_signin_btn_icon_focus_light = 2130837600;
    public static final int common_signin_btn_icon_light = 2130837601;
    public static final int common_signin_btn_icon_normal_dark = 2130837602;
    public static final int common_signin_btn_icon_normal_light = 2130837603;
    public static final int common_signin_btn_icon_pressed_dark = 2130837604;
    public static final int common_signin_btn_icon_pressed_light = 2130837605;
    public static final int common_signin_btn_text_dark = 2130837606;
    public static final int common_signin_btn_text_disabled_dark = 2130837607;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837608;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837609;
    public static final int common_signin_btn_text_disabled_light = 2130837610;
    public static final int common_signin_btn_text_focus_dark = 2130837611;
    public static final int common_signin_btn_text_focus_light = 2130837612;
    public static final int common_signin_btn_text_light = 2130837613;
    public static final int common_signin_btn_text_normal_dark = 2130837614;
    public static final int common_signin_btn_text_normal_light = 2130837615;
    public static final int common_signin_btn_text_pressed_dark = 2130837616;
    public static final int common_signin_btn_text_pressed_light = 2130837617;
    public static final int create_recipe_action_selector = 2130837618;
    public static final int create_recipe_trigger_selector = 2130837619;
    public static final int create_selector = 2130837620;
    public static final int custom_edit_text = 2130837621;
    public static final int custom_switch_track_selector = 2130837622;
    public static final int do_card_border_background = 2130837623;
    public static final int do_intro_phone_border = 2130837624;
    public static final int do_recipe_view_slot_background = 2130837625;
    public static final int drawer_shadow = 2130837626;
    public static final int edittext_do_intro_background = 2130837627;
    public static final int generic_light_selector = 2130837628;
    public static final int generic_selector = 2130837629;
    public static final int gray_rounded_background = 2130837630;
    public static final int ic_action_update = 2130837631;
    public static final int ic_add_recipe = 2130837632;
    public static final int ic_button_blue = 2130837633;
    public static final int ic_button_blue_pressed = 2130837634;
    public static final int ic_button_red = 2130837635;
    public static final int ic_button_red_pressed = 2130837636;
    public static final int ic_checkmark_white = 2130837637;
    /**
     * Declared without a value. As a blank final it must be assigned exactly once in the static
     * block; leaving it unassigned or assigning it twice fails compilation. There it receives
     * 2130837638, the number between ic_checkmark_white (2130837637) and ic_clear_search
     * (2130837639).
     */
    public static final int ic_checkmark_widget;
    public static final int ic_clear_search = 2130837639;
    public static final int ic_close_white_18dp = 2130837640;
    public static final int ic_create_plus = 2130837641;
    public static final int ic_create_plus_pressed = 2130837642;
    public static final int ic_create_recipe_action = 2130837643;
    public static final int ic_create_recipe_action_pressed = 2130837644;
    public static final int ic_create_recipe_bubble_left = 2130837645;
    public static final int ic_create_recipe_bubble_right = 2130837646;
    public static final int ic_create_recipe_disabled = 2130837647;
    public static final int ic_create_recipe_divider_arrow = 2130837648;
    public static final int ic_create_recipe_trigger = 2130837649;
    public static final int ic_create_recipe_trigger_pressed = 2130837650;
    public static final int ic_custom_edit_text_activated = 2130837651;
    public static final int ic_custom_edit_text_default = 2130837652;
    public static final int ic_custom_edit_text_disabled = 2130837653;
    public static final int ic_custom_edit_text_disabled_focused = 2130837654;
    public static final int ic_custom_edit_text_focused = 2130837655;
    public static final int ic_custom_edit_text_white_default = 2130837656;
    public static final int ic_custom_edit_text_white_selected = 2130837657;
    public static final int ic_custom_switch_bg = 2130837658;
    public static final int ic_custom_switch_bg_enabled = 2130837659;
    public static final int ic_custom_switch_thumb = 2130837660;
    public static final int ic_do_card_do_text = 2130837661;
    public static final int ic_do_card_edit = 2130837662;
    public static final int ic_do_card_edit_transparent = 2130837663;
    /**
     * A blank final that is set to 2130837664 in the static block. The next declared value jumps
     * to 2130837668, so 2130837665 through 2130837667 belong to no field here.
     */
    public static final int ic_do_checkmark;
    public static final int ic_if_large_text_logo = 2130837668;
    public static final int ic_intro_by_ifttt = 2130837669;
    /**
     * The value jumps from 2130837669 to 2130837685, so the fifteen numbers from 2130837670 to
     * 2130837684 belong to no field in this class.
     */
    public static final int ic_intro_do_phone = 2130837685;
    public static final int ic_intro_first_page = 2130837686;
    public static final int ic_intro_if_description_callout = 2130837687;
    public static final int ic_intro_recipe_callout_bottom = 2130837688;
    public static final int ic_intro_recipe_callout_top = 2130837689;
    public static final int ic_intro_recipe_example = 2130837690;
    public static final int ic_intro_white_ifttt = 2130837691;
    /**
     * Because this field and the other blank finals are set at run time, other classes read them
     * when they run instead of having the number copied in at compile time. They also cannot serve
     * as switch case labels or annotation values, which require constant expressions.
     */
    public static final int ic_menu_close;
    public static final int ic_menu_close_black = 2130837693;
    public static final int ic_menu_edit = 2130837694;
    /**
     * Set to 2130837695 in the static block, between ic_menu_edit (2130837694) and
     * ic_menu_navigation_arrow_forward (2130837696).
     */
    public static final int ic_menu_navigation_arrow;
    public static final int ic_menu_navigation_arrow_forward = 2130837696;
    /**
     * Set to 2130837697 in the static block, between 2130837696 and ic_menu_share at 2130837698.
     */
    public static final int ic_menu_search;
    public static final int ic_menu_share = 2130837698;
    public static final int ic_notification = 2130837699;
    public static final int ic_notification_button_accept = 2130837700;
    public static final int ic_notification_button_cart = 2130837701;
    public static final int ic_notification_button_decline = 2130837702;
    public static final int ic_notification_button_download = 2130837703;
    public static final int ic_notification_button_follow = 2130837704;
    public static final int ic_notification_button_happy = 2130837705;
    public static final int ic_notification_button_remind = 2130837706;
    public static final int ic_notification_button_sad = 2130837707;
    public static final int ic_notification_button_share = 2130837708;
    public static final int ic_notification_button_thumbs_down = 2130837709;
    public static final int ic_notification_button_thumbs_up = 2130837710;
    public static final int ic_notification_button_unfollow = 2130837711;
    public static final int ic_notification_hide = 2130837712;
    public static final int ic_notification_update = 2130837713;
    public static final int ic_onboarding_checkmark = 2130837714;
    public static final int ic_overlay_browse_create = 2130837715;
    public static final int ic_overlay_browse_create_pressed = 2130837716;
    /**
     * The first of four consecutive blank finals. The static block assigns them 2130837717 to
     * 2130837720 in the same order, which exactly fills the run between
     * ic_overlay_browse_create_pressed (2130837716) and ic_plusone_medium_off_client (2130837721).
     */
    public static final int ic_overlay_empty_plus;
    public static final int ic_overlay_floating_buttons;
    public static final int ic_overlay_promo_button_widget;
    public static final int ic_overlay_promo_note_widget;
    public static final int ic_plusone_medium_off_client = 2130837721;
    public static final int ic_plusone_small_off_client = 2130837722;
    public static final int ic_plusone_standard_off_client = 2130837723;
    public static final int ic_plusone_tall_off_client = 2130837724;
    public static final int ic_post_nux_one_click_des = 2130837725;
    /**
     * The value steps from 2130837725 to 2130837729, so 2130837726 through 2130837728 belong to no
     * field here.
     */
    public static final int ic_recipe_fav = 2130837729;
    public static final int ic_recipe_fav_selected = 2130837730;
    public static final int ic_recipe_featured = 2130837731;
    public static final int ic_recipe_featured_large = 2130837732;
    public static final int ic_recipe_user = 2130837733;
    public static final int ic_recipe_user_white = 2130837734;
    public static final int ic_recipes_gray = 2130837735;
    public static final int ic_recipes_gray_pressed = 2130837736;
    public static final int ic_recipes_white = 2130837737;
    public static final int ic_recipes_white_pressed = 2130837738;
    public static final int ic_replace_recipe_arrow = 2130837739;
    /**
     * A blank final that receives 2130837740 in the static block, between 2130837739 and
     * 2130837741. The next declared field then skips 2130837742 and jumps to 2130837743.
     */
    public static final int ic_settings;
    public static final int ic_shared_login_account_icon = 2130837741;
    public static final int ic_sync_options = 2130837743;
    public static final int ic_textdraw_delete_recipe = 2130837744;
    public static final int ic_textdraw_trash = 2130837745;
    public static final int ic_white_button = 2130837746;
    public static final int ic_white_button_selected = 2130837747;
    /**
     * The value steps from 2130837747 to 2130837750, so 2130837748 and 2130837749 belong to no
     * field in this class.
     */
    public static final int ic_widget_do_branding = 2130837750;
    public static final int ic_widget_do_empty_recipe_add = 2130837751;
    public static final int ic_widget_do_empty_recipe_add_pressed = 2130837752;
    public static final int ic_widget_do_logged_out = 2130837753;
    /**
     * The value steps from 2130837753 to 2130837755, so 2130837754 belongs to no field here.
     */
    public static final int ic_widget_do_recipes = 2130837755;
    public static final int ic_widget_do_recipes_pressed = 2130837756;
    public static final int ic_widget_down_arrow = 2130837757;
    public static final int ic_widget_up_arrow = 2130837758;
    public static final int ic_yellow_error = 2130837759;
    public static final int icon_background = 2130837760;
    public static final int if_intro_0 = 2130837761;
    public static final int if_intro_1 = 2130837762;
    public static final int if_intro_3 = 2130837763;
    public static final int if_intro_4 = 2130837764;
    public static final int intro_progress_dot_do = 2130837765;
    public static final int intro_progress_dot_ifttt = 2130837766;
    public static final int intro_progress_dot_selected_do = 2130837767;
    public static final int intro_progress_dot_selected_ifttt = 2130837768;
    public static final int intro_progress_dot_selector_do = 2130837769;
    public static final int intro_progress_dot_selector_ifttt = 2130837770;
    public static final int loading_view = 2130837771;
    public static final int loading_view_background = 2130837772;
    public static final int menu_item_background = 2130837773;
    public static final int new_slot_bg = 2130837774;
    /**
     * Out of numeric order. Its value, 2130837800, is listed between fields holding 2130837774 and
     * 2130837776, and it is the largest value in the class, one above up_shadow. The number
     * 2130837775 goes to overlay_empty_background through the static block, so a field's place in
     * this list does not tell its number.
     */
    public static final int notification_template_icon_bg = 2130837800;
    public static final int overlay_empty_background;
    public static final int personal_recipe_list_border = 2130837776;
    public static final int post_nux_pic = 2130837777;
    public static final int powered_by_google_dark = 2130837778;
    public static final int powered_by_google_light = 2130837779;
    /**
     * This field and the next are blank finals that receive 2130837780 and 2130837781 in the
     * static block. Together they fill the gap between powered_by_google_light (2130837779) and
     * the next declared value, 2130837782.
     */
    public static final int recipes_gray;
    public static final int recipes_white;
    public static final int replace_recipe_diagram_blank_background = 2130837782;
    public static final int search_suggestion_btn_default = 2130837783;
    public static final int search_suggestion_btn_pressed = 2130837784;
    public static final int search_suggestion_btn_selector = 2130837785;
    public static final int selector_overlay_browse_create = 2130837786;
    public static final int settings_item_drawable_default = 2130837787;
    public static final int settings_item_drawable_pressed = 2130837788;
    public static final int settings_item_selector = 2130837789;
    public static final int simple_button_background_selector = 2130837790;
    public static final int src_do_card_edit = 2130837791;
    /**
     * The value steps from 2130837791 to 2130837793, so 2130837792 belongs to no field here.
     */
    public static final int src_widget_button_empty_recipe_add = 2130837793;
    public static final int status_drawer_shadow = 2130837794;
    public static final int tab_white_selected = 2130837795;
    public static final int tab_white_selector = 2130837796;
    public static final int toolbar_shadow = 2130837797;
    public static final int ua_iam_background = 2130837798;
    /**
     * The last declared field. Its value, 2130837799, is one below notification_template_icon_bg,
     * which is listed earlier in the class.
     */
    public static final int up_shadow = 2130837799;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // These assignments run once, when the class is first initialized, for example on the
        // first read of any of these thirteen fields. Reading a field declared with a literal does
        // not by itself start that initialization, because its number is already copied into the
        // reading class.
        ic_checkmark_widget = 2130837638;
        ic_do_checkmark = 2130837664;
        ic_menu_close = 2130837692;
        ic_menu_navigation_arrow = 2130837695;
        ic_menu_search = 2130837697;
        ic_overlay_empty_plus = 2130837717;
        ic_overlay_floating_buttons = 2130837718;
        ic_overlay_promo_button_widget = 2130837719;
        ic_overlay_promo_note_widget = 2130837720;
        ic_settings = 2130837740;
        // Gets 2130837775, the number the declared list passes over between new_slot_bg
        // (2130837774) and personal_recipe_list_border (2130837776).
        overlay_empty_background = 2130837775;
        recipes_gray = 2130837780;
        recipes_white = 2130837781;
    }
}
