/*
 * Republishes every entry of the R.id class as a public static final int field of the same name,
 * each field holding exactly the value of its R.id counterpart. R is used without an import, so it
 * resolves to the R class in this same package. Some fields take their value in their own
 * declaration. The rest are declared blank and receive it in the static block at the end, which
 * runs once when the class is initialized, after all the inline initializers above it. The class
 * has no methods, no lookup table and no mutable state.
 */
package com.valvidor.lib;

/**
 * Final so it cannot be subclassed. Reading any of the blank fields below from another class
 * triggers class initialization, which runs the static block and fills them before that read
 * returns.
 */
public final class IdResources {
    /**
     * This field takes R.id.action0 directly in its declaration. If that R.id entry is itself a
     * compile-time constant, this field is one too. The compiler may then copy its value into
     * calling classes and allow it in switch case labels, and a caller compiled against an older
     * value keeps that value until it is recompiled.
     */
    public static final int action0 = R.id.action0;
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_app_icon = R.id.action_bar_app_icon;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_bar_title_title = R.id.action_bar_title_title;
    public static final int action_button = R.id.action_button;
    public static final int action_buttons = R.id.action_buttons;
    /**
     * First of the blank finals: it has no initializer here, so Java requires the static block to
     * assign it exactly once, which it does at the top of that block. Because it is assigned by a
     * statement rather than a constant initializer, it is never a constant variable. It cannot
     * serve as a switch case label or annotation value, and every read goes through the field at
     * run time.
     */
    public static final int action_clear;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int action_text = R.id.action_text;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int add_recipe_btn_container = R.id.add_recipe_btn_container;
    public static final int adjust_height = R.id.adjust_height;
    public static final int adjust_width = R.id.adjust_width;
    public static final int alert = R.id.alert;
    public static final int alertTitle = R.id.alertTitle;
    public static final int always = R.id.always;
    public static final int always_allow = R.id.always_allow;
    public static final int background = R.id.background;
    public static final int beginning = R.id.beginning;
    /**
     * All three browse_recipes_list fields are blank finals, assigned back to back in the static
     * block. Adding another field of this form means declaring it here and also assigning it
     * there, or compilation fails with a definite-assignment error.
     */
    public static final int browse_recipes_list_empty;
    public static final int browse_recipes_list_list;
    public static final int browse_recipes_list_loading;
    public static final int button = R.id.button;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int camera = R.id.camera;
    /**
     * cancel is a blank final while cancel_action just below is initialized inline, so only
     * cancel_action can ever be a compile-time constant. Check which form a field has before
     * relying on it in a switch.
     */
    public static final int cancel;
    public static final int cancel_action = R.id.cancel_action;
    public static final int checkbox = R.id.checkbox;
    public static final int chronometer = R.id.chronometer;
    public static final int close = R.id.close;
    public static final int collapseActionView = R.id.collapseActionView;
    /**
     * In the color_recipe group only the word fields are initialized inline:
     * color_recipe_do_word_do and the two if/then word fields below. The containers and icons are
     * all assigned in the static block.
     */
    public static final int color_recipe_do_app_icon;
    public static final int color_recipe_do_container;
    public static final int color_recipe_do_icon;
    public static final int color_recipe_do_word_do = R.id.color_recipe_do_word_do;
    public static final int color_recipe_if_then_container;
    public static final int color_recipe_if_then_recipe_action_container;
    public static final int color_recipe_if_then_recipe_action_icon;
    public static final int color_recipe_if_then_recipe_trigger_container;
    public static final int color_recipe_if_then_recipe_trigger_icon;
    public static final int color_recipe_if_then_recipe_word_if = R.id.color_recipe_if_then_recipe_word_if;
    public static final int color_recipe_if_then_recipe_word_then = R.id.color_recipe_if_then_recipe_word_then;
    public static final int compatibility_mode = R.id.compatibility_mode;
    public static final int contentPanel = R.id.contentPanel;
    public static final int create_recipe_add_trigger_button = R.id.create_recipe_add_trigger_button;
    public static final int create_recipe_btn = R.id.create_recipe_btn;
    public static final int create_recipe_finished_container = R.id.create_recipe_finished_container;
    /**
     * The four create_recipe_select_channel fields are blank finals, while the neighboring
     * create_recipe_select_fragment and create_recipe_view are inline. A shared name prefix does
     * not decide which form a field takes.
     */
    public static final int create_recipe_select_channel_list;
    public static final int create_recipe_select_channel_list_item_icon;
    public static final int create_recipe_select_channel_name;
    public static final int create_recipe_select_channel_parts_hybrid_view;
    public static final int create_recipe_select_fragment = R.id.create_recipe_select_fragment;
    public static final int create_recipe_view = R.id.create_recipe_view;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    /**
     * Every detail_recipe field, from action_icon through username, is a blank final. The static
     * block assigns them in this same order.
     */
    public static final int detail_recipe_action_icon;
    public static final int detail_recipe_action_icon_container;
    public static final int detail_recipe_do_container;
    public static final int detail_recipe_do_icon;
    public static final int detail_recipe_favorite_icon;
    public static final int detail_recipe_favorited_count;
    public static final int detail_recipe_if_then_container;
    public static final int detail_recipe_name;
    public static final int detail_recipe_trigger_icon;
    public static final int detail_recipe_trigger_icon_container;
    public static final int detail_recipe_used_count;
    public static final int detail_recipe_username;
    public static final int dialog = R.id.dialog;
    public static final int disableHome = R.id.disableHome;
    public static final int dropdown = R.id.dropdown;
    public static final int edit_query = R.id.edit_query;
    public static final int empty_list_root;
    public static final int end = R.id.end;
    public static final int end_padder = R.id.end_padder;
    public static final int error_view;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    /**
     * Of the four feedback fields, only feedback_title is inline. bug, logs and suggestion take
     * their values in the static block.
     */
    public static final int feedback_bug;
    public static final int feedback_logs;
    public static final int feedback_suggestion;
    public static final int feedback_title = R.id.feedback_title;
    public static final int focus_catcher;
    public static final int fullscreen = R.id.fullscreen;
    public static final int generic = R.id.generic;
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int hybrid = R.id.hybrid;
    /**
     * Copies R.id.hybrid_view_hybrid_view, a separate entry from R.id.hybrid two lines up. The
     * doubled word is part of the name on both sides.
     */
    public static final int hybrid_view_hybrid_view;
    public static final int icon = R.id.icon;
    public static final int ifRoom = R.id.ifRoom;
    public static final int ifttt_text_bold = R.id.ifttt_text_bold;
    public static final int image = R.id.image;
    public static final int in_app_message = R.id.in_app_message;
    public static final int info = R.id.info;
    public static final int intro_navigation = R.id.intro_navigation;
    public static final int intro_phone_overlay_mini_toolbar_close_button = R.id.intro_phone_overlay_mini_toolbar_close_button;
    /**
     * The six intro_progress fields are separate constants numbered 0 to 5, with no array over
     * them. Code that picks one by index has to map each number to its field itself.
     */
    public static final int intro_progress_0 = R.id.intro_progress_0;
    public static final int intro_progress_1 = R.id.intro_progress_1;
    public static final int intro_progress_2 = R.id.intro_progress_2;
    public static final int intro_progress_3 = R.id.intro_progress_3;
    public static final int intro_progress_4 = R.id.intro_progress_4;
    public static final int intro_progress_5 = R.id.intro_progress_5;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    /**
     * As in the color_recipe group, the large_color_recipe_if_then word fields are inline and the
     * containers and icons are blank finals.
     */
    public static final int large_color_recipe_if_then_action_container;
    public static final int large_color_recipe_if_then_action_icon;
    public static final int large_color_recipe_if_then_container;
    public static final int large_color_recipe_if_then_trigger_container;
    public static final int large_color_recipe_if_then_trigger_icon;
    public static final int large_color_recipe_if_then_word_if = R.id.large_color_recipe_if_then_word_if;
    public static final int large_color_recipe_if_then_word_then = R.id.large_color_recipe_if_then_word_then;
    /**
     * Every large_detail_recipe field except large_detail_recipe_image_container is assigned in
     * the static block. image_container is the only inline member of the group.
     */
    public static final int large_detail_recipe_action_icon;
    public static final int large_detail_recipe_action_icon_container;
    public static final int large_detail_recipe_bottom_container;
    public static final int large_detail_recipe_favorite_icon;
    public static final int large_detail_recipe_favorited_count;
    public static final int large_detail_recipe_image_container = R.id.large_detail_recipe_image_container;
    public static final int large_detail_recipe_name;
    public static final int large_detail_recipe_trigger_icon;
    public static final int large_detail_recipe_trigger_icon_container;
    public static final int large_detail_recipe_used_count;
    public static final int large_detail_recipe_username;
    public static final int left = R.id.left;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    /**
     * listMode precedes list_item because the names are sorted by character code and 'M' (77) is
     * below '_' (95). The same rule puts scrollView before scroll_view. Keeping new fields in this
     * order keeps the matching assignment in the static block easy to find.
     */
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int loading_view;
    /**
     * All seven local_env_url fields are blank finals and are assigned together in the static
     * block.
     */
    public static final int local_env_url_api_url_edt;
    public static final int local_env_url_client_key_edt;
    public static final int local_env_url_client_secret_edt;
    public static final int local_env_url_do_url_edt;
    public static final int local_env_url_feed_url_edt;
    public static final int local_env_url_params_container;
    public static final int local_env_url_spinner;
    /**
     * Every login_do_ field is inline, while most plain login_ fields are blank finals. The inline
     * exceptions are login_container, login_create_user_container, login_reset_password_container,
     * login_scrollview, login_shared_text and login_sign_in_container. login_interaction_container
     * is a blank final despite its container suffix.
     */
    public static final int login_app_logo;
    public static final int login_container = R.id.login_container;
    public static final int login_create_user_container = R.id.login_create_user_container;
    public static final int login_create_user_create_button;
    public static final int login_create_user_email;
    public static final int login_create_user_password;
    public static final int login_create_user_sign_in;
    public static final int login_create_user_sign_in_description;
    public static final int login_dialog_msg;
    public static final int login_do_create_user_container = R.id.login_do_create_user_container;
    public static final int login_do_create_user_create_button = R.id.login_do_create_user_create_button;
    public static final int login_do_create_user_email = R.id.login_do_create_user_email;
    public static final int login_do_create_user_password = R.id.login_do_create_user_password;
    public static final int login_do_create_user_user_name = R.id.login_do_create_user_user_name;
    public static final int login_do_reset_password_action = R.id.login_do_reset_password_action;
    public static final int login_do_reset_password_cancel = R.id.login_do_reset_password_cancel;
    public static final int login_do_reset_password_email = R.id.login_do_reset_password_email;
    public static final int login_do_shared_cancel = R.id.login_do_shared_cancel;
    public static final int login_do_shared_continue = R.id.login_do_shared_continue;
    public static final int login_do_shared_signed_in_user = R.id.login_do_shared_signed_in_user;
    public static final int login_do_shared_text = R.id.login_do_shared_text;
    public static final int login_do_sign_in_button_action = R.id.login_do_sign_in_button_action;
    public static final int login_do_sign_in_description = R.id.login_do_sign_in_description;
    public static final int login_do_sign_in_password = R.id.login_do_sign_in_password;
    public static final int login_do_sign_in_reset_password = R.id.login_do_sign_in_reset_password;
    public static final int login_do_sign_in_user_name = R.id.login_do_sign_in_user_name;
    public static final int login_do_sign_up_description = R.id.login_do_sign_up_description;
    public static final int login_ifttt_sign_in_button_action;
    public static final int login_interaction_container;
    public static final int login_reset_password_action;
    public static final int login_reset_password_cancel;
    public static final int login_reset_password_container = R.id.login_reset_password_container;
    public static final int login_reset_password_email;
    public static final int login_reset_password_title;
    public static final int login_scrollview = R.id.login_scrollview;
    public static final int login_shared_cancel;
    public static final int login_shared_continue;
    public static final int login_shared_signed_in_user;
    public static final int login_shared_text = R.id.login_shared_text;
    public static final int login_sign_in_container = R.id.login_sign_in_container;
    public static final int login_sign_in_description;
    public static final int login_sign_in_email;
    public static final int login_sign_in_password;
    public static final int login_sign_in_reset_password;
    public static final int login_sign_in_sign_up_description;
    public static final int login_title_text_tfa;
    public static final int margin = R.id.margin;
    public static final int media_actions = R.id.media_actions;
    public static final int menu_action_view_icon;
    public static final int menu_action_view_title;
    public static final int middle = R.id.middle;
    public static final int multiply = R.id.multiply;
    public static final int never = R.id.never;
    public static final int never_allow = R.id.never_allow;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int nux_channel_icon = R.id.nux_channel_icon;
    public static final int nux_description_text = R.id.nux_description_text;
    public static final int parentPanel = R.id.parentPanel;
    /**
     * All twelve personal_recipe_detail fields, and personal_recipe_notifications_container after
     * them, are blank finals. Each name is copied from R.id letter for letter, so renaming an R.id
     * entry without renaming it here breaks compilation of this class.
     */
    public static final int personal_recipe_detail_check_button;
    public static final int personal_recipe_detail_created;
    public static final int personal_recipe_detail_delete_button;
    public static final int personal_recipe_detail_edit_button;
    public static final int personal_recipe_detail_enabled;
    public static final int personal_recipe_detail_large_color_recipe;
    public static final int personal_recipe_detail_last_triggered;
    public static final int personal_recipe_detail_loading;
    public static final int personal_recipe_detail_name;
    public static final int personal_recipe_detail_notifactions_enabled;
    public static final int personal_recipe_detail_personal_recipe_id;
    public static final int personal_recipe_detail_triggered_times;
    public static final int personal_recipe_notifications_container;
    public static final int profile_recipe_list;
    public static final int profile_web_view;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    public static final int recommended_detail_recipe = R.id.recommended_detail_recipe;
    public static final int right = R.id.right;
    public static final int satellite = R.id.satellite;
    public static final int screen = R.id.screen;
    /**
     * scrollView is inline, and scroll_view on the next line is a blank final. They copy two
     * different R.id entries whose names differ only by case and an underscore, so callers must
     * use the exact spelling of the entry they mean.
     */
    public static final int scrollView = R.id.scrollView;
    public static final int scroll_view;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    /**
     * search_edit_text is the only blank final among the search_ fields; the rest are inline.
     */
    public static final int search_edit_text;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int section_text = R.id.section_text;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int select_ingredient_list_item_name;
    public static final int selected_view;
    public static final int settings_options_use_volume_buttons_switch;
    public static final int shortcut = R.id.shortcut;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int sign_in_loading;
    public static final int sign_in_root;
    public static final int slidingmenumain = R.id.slidingmenumain;
    /**
     * All eight small_color_recipe fields are blank finals. Unlike the color_recipe and
     * large_color_recipe groups, this one has no inline word fields.
     */
    public static final int small_color_recipe_do_app_icon;
    public static final int small_color_recipe_do_container;
    public static final int small_color_recipe_do_icon;
    public static final int small_color_recipe_if_then_container;
    public static final int small_color_recipe_if_then_recipe_action_container;
    public static final int small_color_recipe_if_then_recipe_action_icon;
    public static final int small_color_recipe_if_then_recipe_trigger_container;
    public static final int small_color_recipe_if_then_recipe_trigger_icon;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int status_text = R.id.status_text;
    public static final int submit_area = R.id.submit_area;
    /**
     * suggestion1 to suggestion3 are three separate blank finals. As with intro_progress, there is
     * no indexed access to them.
     */
    public static final int suggestion1;
    public static final int suggestion2;
    public static final int suggestion3;
    public static final int suggestions_des_text;
    public static final int sync_options_data_switch;
    public static final int tabMode = R.id.tabMode;
    public static final int tab_white_label = R.id.tab_white_label;
    public static final int terrain = R.id.terrain;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    /**
     * The five tfa fields, like login_title_text_tfa further up, are blank finals filled in the
     * static block.
     */
    public static final int tfa_btn;
    public static final int tfa_cancel;
    public static final int tfa_et;
    public static final int tfa_resend_sms;
    public static final int tfa_wrong_code;
    public static final int thumbnail = R.id.thumbnail;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int title_template = R.id.title_template;
    /**
     * toolbar and toolbar_shadow are both blank finals, assigned together near the end of the
     * static block.
     */
    public static final int toolbar;
    public static final int toolbar_shadow;
    public static final int topPanel = R.id.topPanel;
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    public static final int use_nux_recipe_btn = R.id.use_nux_recipe_btn;
    public static final int web_view;
    public static final int withText = R.id.withText;
    /**
     * Last declaration. The static block follows, and static initializers run in textual order, so
     * every inline initializer above has already run by the time the block starts.
     */
    public static final int wrap_content = R.id.wrap_content;

    static {
        // The block assigns each blank final once, in declaration order, and skips every inline
        // field. Leaving a blank final out, or assigning one twice, is a compile error.
        action_clear = R.id.action_clear;
        browse_recipes_list_empty = R.id.browse_recipes_list_empty;
        browse_recipes_list_list = R.id.browse_recipes_list_list;
        browse_recipes_list_loading = R.id.browse_recipes_list_loading;
        cancel = R.id.cancel;
        color_recipe_do_app_icon = R.id.color_recipe_do_app_icon;
        color_recipe_do_container = R.id.color_recipe_do_container;
        color_recipe_do_icon = R.id.color_recipe_do_icon;
        color_recipe_if_then_container = R.id.color_recipe_if_then_container;
        color_recipe_if_then_recipe_action_container = R.id.color_recipe_if_then_recipe_action_container;
        color_recipe_if_then_recipe_action_icon = R.id.color_recipe_if_then_recipe_action_icon;
        color_recipe_if_then_recipe_trigger_container = R.id.color_recipe_if_then_recipe_trigger_container;
        color_recipe_if_then_recipe_trigger_icon = R.id.color_recipe_if_then_recipe_trigger_icon;
        create_recipe_select_channel_list = R.id.create_recipe_select_channel_list;
        create_recipe_select_channel_list_item_icon = R.id.create_recipe_select_channel_list_item_icon;
        create_recipe_select_channel_name = R.id.create_recipe_select_channel_name;
        create_recipe_select_channel_parts_hybrid_view = R.id.create_recipe_select_channel_parts_hybrid_view;
        detail_recipe_action_icon = R.id.detail_recipe_action_icon;
        detail_recipe_action_icon_container = R.id.detail_recipe_action_icon_container;
        detail_recipe_do_container = R.id.detail_recipe_do_container;
        detail_recipe_do_icon = R.id.detail_recipe_do_icon;
        detail_recipe_favorite_icon = R.id.detail_recipe_favorite_icon;
        detail_recipe_favorited_count = R.id.detail_recipe_favorited_count;
        detail_recipe_if_then_container = R.id.detail_recipe_if_then_container;
        detail_recipe_name = R.id.detail_recipe_name;
        detail_recipe_trigger_icon = R.id.detail_recipe_trigger_icon;
        detail_recipe_trigger_icon_container = R.id.detail_recipe_trigger_icon_container;
        detail_recipe_used_count = R.id.detail_recipe_used_count;
        detail_recipe_username = R.id.detail_recipe_username;
        // empty_list_root and error_view are adjacent here because the inline fields between them
        // in the declarations, such as end and end_padder, are not repeated in this block.
        empty_list_root = R.id.empty_list_root;
        error_view = R.id.error_view;
        feedback_bug = R.id.feedback_bug;
        feedback_logs = R.id.feedback_logs;
        feedback_suggestion = R.id.feedback_suggestion;
        focus_catcher = R.id.focus_catcher;
        hybrid_view_hybrid_view = R.id.hybrid_view_hybrid_view;
        large_color_recipe_if_then_action_container = R.id.large_color_recipe_if_then_action_container;
        large_color_recipe_if_then_action_icon = R.id.large_color_recipe_if_then_action_icon;
        large_color_recipe_if_then_container = R.id.large_color_recipe_if_then_container;
        large_color_recipe_if_then_trigger_container = R.id.large_color_recipe_if_then_trigger_container;
        large_color_recipe_if_then_trigger_icon = R.id.large_color_recipe_if_then_trigger_icon;
        large_detail_recipe_action_icon = R.id.large_detail_recipe_action_icon;
        large_detail_recipe_action_icon_container = R.id.large_detail_recipe_action_icon_container;
        large_detail_recipe_bottom_container = R.id.large_detail_recipe_bottom_container;
        large_detail_recipe_favorite_icon = R.id.large_detail_recipe_favorite_icon;
        large_detail_recipe_favorited_count = R.id.large_detail_recipe_favorited_count;
        large_detail_recipe_name = R.id.large_detail_recipe_name;
        large_detail_recipe_trigger_icon = R.id.large_detail_recipe_trigger_icon;
        large_detail_recipe_trigger_icon_container = R.id.large_detail_recipe_trigger_icon_container;
        large_detail_recipe_used_count = R.id.large_detail_recipe_used_count;
        large_detail_recipe_username = R.id.large_detail_recipe_username;
        // loading_view and the seven local_env_url assignments below stay consecutive, just as in
        // the declarations.
        loading_view = R.id.loading_view;
        local_env_url_api_url_edt = R.id.local_env_url_api_url_edt;
        local_env_url_client_key_edt = R.id.local_env_url_client_key_edt;
        local_env_url_client_secret_edt = R.id.local_env_url_client_secret_edt;
        local_env_url_do_url_edt = R.id.local_env_url_do_url_edt;
        local_env_url_feed_url_edt = R.id.local_env_url_feed_url_edt;
        local_env_url_params_container = R.id.local_env_url_params_container;
        local_env_url_spinner = R.id.local_env_url_spinner;
        // login_app_logo starts the login assignments. Only the blank plain login_ fields appear
        // here; no login_do_ field does.
        login_app_logo = R.id.login_app_logo;
        login_create_user_create_button = R.id.login_create_user_create_button;
        login_create_user_email = R.id.login_create_user_email;
        login_create_user_password = R.id.login_create_user_password;
        login_create_user_sign_in = R.id.login_create_user_sign_in;
        login_create_user_sign_in_description = R.id.login_create_user_sign_in_description;
        login_dialog_msg = R.id.login_dialog_msg;
        login_ifttt_sign_in_button_action = R.id.login_ifttt_sign_in_button_action;
        login_interaction_container = R.id.login_interaction_container;
        login_reset_password_action = R.id.login_reset_password_action;
        login_reset_password_cancel = R.id.login_reset_password_cancel;
        login_reset_password_email = R.id.login_reset_password_email;
        login_reset_password_title = R.id.login_reset_password_title;
        login_shared_cancel = R.id.login_shared_cancel;
        login_shared_continue = R.id.login_shared_continue;
        login_shared_signed_in_user = R.id.login_shared_signed_in_user;
        login_sign_in_description = R.id.login_sign_in_description;
        login_sign_in_email = R.id.login_sign_in_email;
        login_sign_in_password = R.id.login_sign_in_password;
        login_sign_in_reset_password = R.id.login_sign_in_reset_password;
        login_sign_in_sign_up_description = R.id.login_sign_in_sign_up_description;
        login_title_text_tfa = R.id.login_title_text_tfa;
        menu_action_view_icon = R.id.menu_action_view_icon;
        menu_action_view_title = R.id.menu_action_view_title;
        // The personal_recipe assignments follow the declaration order exactly, ending with
        // personal_recipe_notifications_container.
        personal_recipe_detail_check_button = R.id.personal_recipe_detail_check_button;
        personal_recipe_detail_created = R.id.personal_recipe_detail_created;
        personal_recipe_detail_delete_button = R.id.personal_recipe_detail_delete_button;
        personal_recipe_detail_edit_button = R.id.personal_recipe_detail_edit_button;
        personal_recipe_detail_enabled = R.id.personal_recipe_detail_enabled;
        personal_recipe_detail_large_color_recipe = R.id.personal_recipe_detail_large_color_recipe;
        personal_recipe_detail_last_triggered = R.id.personal_recipe_detail_last_triggered;
        personal_recipe_detail_loading = R.id.personal_recipe_detail_loading;
        personal_recipe_detail_name = R.id.personal_recipe_detail_name;
        personal_recipe_detail_notifactions_enabled = R.id.personal_recipe_detail_notifactions_enabled;
        personal_recipe_detail_personal_recipe_id = R.id.personal_recipe_detail_personal_recipe_id;
        personal_recipe_detail_triggered_times = R.id.personal_recipe_detail_triggered_times;
        personal_recipe_notifications_container = R.id.personal_recipe_notifications_container;
        profile_recipe_list = R.id.profile_recipe_list;
        profile_web_view = R.id.profile_web_view;
        // scroll_view, the underscore spelling, is the one assigned here; scrollView got its value
        // at its declaration.
        scroll_view = R.id.scroll_view;
        search_edit_text = R.id.search_edit_text;
        select_ingredient_list_item_name = R.id.select_ingredient_list_item_name;
        selected_view = R.id.selected_view;
        settings_options_use_volume_buttons_switch = R.id.settings_options_use_volume_buttons_switch;
        sign_in_loading = R.id.sign_in_loading;
        sign_in_root = R.id.sign_in_root;
        small_color_recipe_do_app_icon = R.id.small_color_recipe_do_app_icon;
        small_color_recipe_do_container = R.id.small_color_recipe_do_container;
        small_color_recipe_do_icon = R.id.small_color_recipe_do_icon;
        small_color_recipe_if_then_container = R.id.small_color_recipe_if_then_container;
        small_color_recipe_if_then_recipe_action_container = R.id.small_color_recipe_if_then_recipe_action_container;
        small_color_recipe_if_then_recipe_action_icon = R.id.small_color_recipe_if_then_recipe_action_icon;
        small_color_recipe_if_then_recipe_trigger_container = R.id.small_color_recipe_if_then_recipe_trigger_container;
        small_color_recipe_if_then_recipe_trigger_icon = R.id.small_color_recipe_if_then_recipe_trigger_icon;
        // The suggestion fields take R.id.suggestion1 through R.id.suggestion3 in numeric order,
        // one field per entry.
        suggestion1 = R.id.suggestion1;
        suggestion2 = R.id.suggestion2;
        suggestion3 = R.id.suggestion3;
        suggestions_des_text = R.id.suggestions_des_text;
        sync_options_data_switch = R.id.sync_options_data_switch;
        // These are the tfa assignments. login_title_text_tfa belongs to the same naming family
        // but was assigned earlier with the login fields, because it sorts under its login_
        // prefix.
        tfa_btn = R.id.tfa_btn;
        tfa_cancel = R.id.tfa_cancel;
        tfa_et = R.id.tfa_et;
        tfa_resend_sms = R.id.tfa_resend_sms;
        tfa_wrong_code = R.id.tfa_wrong_code;
        toolbar = R.id.toolbar;
        toolbar_shadow = R.id.toolbar_shadow;
        // Last assignment. After it every blank final holds its R.id value, and class
        // initialization can complete.
        web_view = R.id.web_view;
    }
}
