/*
 * Holds named int constants with distinct values that rise in declaration order, from 2130968576
 * at the first field to 2130968732 at the last. Most fields get their value in the declaration and
 * so are compile-time constants; the rest are blank finals assigned in the static initializer at
 * the end. Callers read the fields directly, and the two kinds differ in when the value is fixed
 * and whether reading it loads this class.
 */
package com.valvidor.lib.dolib;

/**
 * Marked final so it cannot be subclassed; every field is static, so callers never need an
 * instance to read a value.
 */
public final class LayoutRes {
    /**
     * Final and set from a constant expression, this is a constant variable: javac copies
     * 2130968576 into each class that reads it, so editing the number here does not change callers
     * compiled earlier until they are recompiled.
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
     * Each number in this class appears once; giving two fields the same value would make them
     * indistinguishable to callers, and two inline constants with one value used as case labels in
     * the same switch fail to compile.
     */
    public static final int abs_create_recipe_layout = 2130968601;
    public static final int account_list_item = 2130968602;
    public static final int action_bar_title = 2130968603;
    /**
     * Declared without a value, so Java requires the static block to assign it exactly once; it is
     * not a constant variable, so reads are not inlined, it cannot be a switch case label or
     * annotation argument, and a read from another class first triggers initialization of
     * LayoutRes if that has not yet happened.
     */
    public static final int action_button_layout;
    public static final int activity_browse_recipes;
    public static final int activity_channel_action;
    public static final int activity_collection_details;
    /**
     * Inline and block-assigned fields share one ascending sequence: activity_collection_details
     * gets 2130968608 in the static block, this field gets 2130968609 here, and activity_intro_do
     * gets 2130968610 in the block, so checking the order means reading both places.
     */
    public static final int activity_create_recipe = 2130968609;
    public static final int activity_intro_do;
    public static final int activity_search_shared_recipe = 2130968611;
    public static final int activity_settings_do;
    public static final int activity_simple_sign_in = 2130968613;
    /**
     * No field holds 2130968614, so the values are ascending but not contiguous; a neighbour's
     * value plus one does not reliably give the next field's value, as the step from 2130968613 to
     * 2130968615 here shows.
     */
    public static final int add_nux_recipe_layout = 2130968615;
    public static final int alert_dialog_title = 2130968616;
    /**
     * This field and the five below it get 2130968617 through 2130968622 in the static block, one
     * apiece in declaration order.
     */
    public static final int channel_action_layout;
    public static final int channel_action_layout_choose_an_action;
    public static final int channel_action_layout_create_new_recipe;
    public static final int channel_action_layout_create_new_recipe_empty_state;
    public static final int channel_action_layout_create_new_recipe_loading_state;
    public static final int channel_card_layout;
    public static final int complete_fields_menu_item = 2130968623;
    public static final int controller_browse_channels;
    public static final int controller_browse_recipes_list;
    public static final int controller_collections;
    public static final int controller_create_recipe = 2130968629;
    public static final int controller_do_overlay;
    public static final int controller_intro_app_page;
    public static final int controller_intro_example_recipe;
    public static final int controller_intro_phone;
    public static final int controller_intro_static_image = 2130968636;
    public static final int controller_login = 2130968637;
    public static final int controller_login_ifttt = 2130968638;
    public static final int controller_overlay = 2130968639;
    /**
     * Between controller_overlay at 2130968639 and controller_replace_recipe at 2130968643, these
     * three blank finals take 2130968640, 2130968641 and 2130968642, so the five values from
     * controller_overlay to controller_replace_recipe are consecutive.
     */
    public static final int controller_overlay_recommendation_banner;
    public static final int controller_pager;
    public static final int controller_post_nux_recipe;
    public static final int controller_replace_recipe = 2130968643;
    public static final int controller_settings_options = 2130968644;
    public static final int create_flow_select_ingredient = 2130968645;
    public static final int create_recipe_button = 2130968646;
    public static final int create_recipe_message = 2130968647;
    public static final int create_recipe_select = 2130968648;
    public static final int create_recipe_select_channel_list_item = 2130968649;
    public static final int create_recipe_select_fragment = 2130968650;
    public static final int create_recipe_word = 2130968651;
    public static final int do_add_recipe_btn = 2130968652;
    public static final int do_recipe_overlay_browse = 2130968653;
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
    /**
     * Set in the static block to 2130968667, which falls between layout_login_tfa at 2130968666
     * and notification_media_action at 2130968668, so this blank final keeps its place in the
     * ascending order.
     */
    public static final int loading;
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
    public static final int row_onboarding_channel = 2130968679;
    public static final int row_onboarding_instructions = 2130968680;
    public static final int search_suggestions_layout = 2130968681;
    public static final int section;
    public static final int select_dialog_item_material = 2130968683;
    public static final int select_dialog_multichoice_material = 2130968684;
    public static final int select_dialog_singlechoice_material = 2130968685;
    public static final int select_ingredient = 2130968686;
    public static final int select_ingredient_list_item = 2130968687;
    /**
     * Value 2130968689 follows select_ingredient_list_item at 2130968687; as at
     * add_nux_recipe_layout, the step between neighbours is two, not one.
     */
    public static final int slidingmenumain = 2130968689;
    public static final int support_simple_spinner_dropdown_item = 2130968690;
    public static final int sync_options = 2130968691;
    public static final int tab_white = 2130968692;
    public static final int toolbar_with_shadow = 2130968693;
    public static final int ua_fragment_iam = 2130968694;
    public static final int ua_fragment_iam_card = 2130968695;
    public static final int ua_iam_button = 2130968696;
    public static final int ua_iam_content = 2130968697;
    /**
     * The three blank finals from here take 2130968698, 2130968699 and 2130968700, and the inline
     * view_browse_recipe_grid_item continues with 2130968701.
     */
    public static final int view_animated_button;
    public static final int view_banner_widget_dialog;
    public static final int view_browse_recipe;
    public static final int view_browse_recipe_grid_item = 2130968701;
    public static final int view_browse_recipe_list_item = 2130968702;
    public static final int view_color_recipe = 2130968703;
    public static final int view_color_recipe_large = 2130968704;
    public static final int view_color_recipe_medium = 2130968705;
    public static final int view_color_recipe_small = 2130968706;
    public static final int view_detail_recipe = 2130968707;
    public static final int view_detail_recipe_large = 2130968708;
    public static final int view_do_card_recipe;
    public static final int view_do_collection_details_header;
    public static final int view_do_collections_list_item;
    public static final int view_do_recipe = 2130968712;
    public static final int view_intro_button_example;
    public static final int view_intro_camera_example;
    public static final int view_intro_description;
    public static final int view_intro_navigation_do = 2130968716;
    public static final int view_intro_navigation_ifttt = 2130968717;
    public static final int view_intro_note_example;
    public static final int view_intro_phone;
    public static final int view_intro_phone_overlay_mini_toolbar;
    public static final int view_local_env_url = 2130968721;
    public static final int view_menu_action_view = 2130968722;
    public static final int view_observable_webview = 2130968723;
    public static final int view_overlay_list_item = 2130968724;
    public static final int view_overlay_recipe_card;
    public static final int view_replace_recipe_header = 2130968726;
    public static final int view_replace_recipe_list_item = 2130968727;
    public static final int view_toolbar = 2130968728;
    public static final int webview_error_message = 2130968729;
    /**
     * Last field and largest value, 2130968732, assigned in the static block; the nearest value
     * below it belongs to webview_error_message at 2130968729.
     */
    public static final int widget_do_large;

    static {
        // These assignments run once, when the JVM initializes LayoutRes; the compiler rejects the
        // class if any blank final above is left unassigned or assigned twice, and since no
        // assignment reads another field, their order in this block does not matter.
        action_button_layout = 2130968604;
        activity_browse_recipes = 2130968605;
        activity_channel_action = 2130968607;
        activity_collection_details = 2130968608;
        activity_intro_do = 2130968610;
        activity_settings_do = 2130968612;
        channel_action_layout = 2130968617;
        channel_action_layout_choose_an_action = 2130968618;
        channel_action_layout_create_new_recipe = 2130968619;
        channel_action_layout_create_new_recipe_empty_state = 2130968620;
        channel_action_layout_create_new_recipe_loading_state = 2130968621;
        channel_card_layout = 2130968622;
        controller_browse_channels = 2130968624;
        controller_browse_recipes_list = 2130968625;
        controller_collections = 2130968628;
        controller_do_overlay = 2130968630;
        controller_intro_app_page = 2130968633;
        controller_intro_example_recipe = 2130968634;
        controller_intro_phone = 2130968635;
        controller_overlay_recommendation_banner = 2130968640;
        controller_pager = 2130968641;
        controller_post_nux_recipe = 2130968642;
        // loading and section are set next to each other here but are far apart above; their
        // values 2130968667 and 2130968682 follow their declared positions, not their order in
        // this block.
        loading = 2130968667;
        section = 2130968682;
        view_animated_button = 2130968698;
        view_banner_widget_dialog = 2130968699;
        view_browse_recipe = 2130968700;
        view_do_card_recipe = 2130968709;
        view_do_collection_details_header = 2130968710;
        view_do_collections_list_item = 2130968711;
        view_intro_button_example = 2130968713;
        view_intro_camera_example = 2130968714;
        view_intro_description = 2130968715;
        view_intro_note_example = 2130968718;
        view_intro_phone = 2130968719;
        view_intro_phone_overlay_mini_toolbar = 2130968720;
        view_overlay_recipe_card = 2130968725;
        widget_do_large = 2130968732;
    }
}
