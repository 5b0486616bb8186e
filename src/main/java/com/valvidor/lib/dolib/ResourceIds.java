/*
 * Holds 448 named int constants and nothing else: no methods, no instance state and no logic, so
 * there is no call order or shared mutable state to respect. Each field is a static final int set
 * from a literal between 2131755008 and 2131755481, which makes it a compile-time constant that
 * other code reads by name, for example as a switch case label. None of the numbers is computed
 * from another. Names that share a prefix often sit on a run of consecutive values, but the order
 * of the declarations does not follow the order of the values.
 */
package com.valvidor.lib.dolib;

/**
 * Declared final, so nothing can extend it. Because every initializer is a literal, javac copies
 * each value into the class files of any code that reads it. A changed number therefore reaches
 * those callers only when they are recompiled, and reading one of these fields does not trigger
 * initialization of this class.
 */
public final class ResourceIds {
    /**
     * Declared first yet valued 2131755293, above action_bar's 2131755090 on the next line, so
     * sorting or range checks must use the values and not the listing order. It opens the unbroken
     * run 2131755293 to 2131755305, which it shares with cancel_action,
     * status_bar_latest_event_content, media_actions, action_divider, line1, time, chronometer,
     * text2, line3, text, info and end_padder, in that value order.
     */
    public static final int action0 = 2131755293;
    public static final int action_bar = 2131755090;
    /**
     * Smallest value in the class, 2131755008. It is followed by action_bar_spinner,
     * action_menu_divider, action_menu_presenter, do_button, home,
     * item_touch_helper_previous_elevation, progress_circular, progress_horizontal, selected_view,
     * split_action_bar and up, which take 2131755009 through 2131755019 in that order.
     */
    public static final int action_bar_activity_content = 2131755008;
    public static final int action_bar_app_icon = 2131755107;
    public static final int action_bar_container = 2131755089;
    public static final int action_bar_root = 2131755085;
    public static final int action_bar_spinner = 2131755009;
    public static final int action_bar_subtitle = 2131755062;
    public static final int action_bar_title = 2131755061;
    public static final int action_bar_title_title = 2131755108;
    public static final int action_button = 2131755336;
    public static final int action_buttons = 2131755339;
    /**
     * Largest value, 2131755481, only 15728166 below Integer.MAX_VALUE (2147483647). Sums of these
     * ids overflow int: even 2 × 2131755008 = 4263510016, which wraps to −31457280.
     */
    public static final int action_clear = 2131755481;
    public static final int action_container = 2131755159;
    public static final int action_context_bar = 2131755091;
    public static final int action_divider = 2131755297;
    public static final int action_menu_divider = 2131755010;
    public static final int action_menu_presenter = 2131755011;
    public static final int action_mode_bar = 2131755087;
    public static final int action_mode_bar_stub = 2131755086;
    public static final int action_mode_close_button = 2131755063;
    /**
     * Takes 2131755480, one below action_clear. The two sit directly after
     * widget_do_large_logged_out_text at 2131755479 and close the value range.
     */
    public static final int action_skip = 2131755480;
    public static final int action_text = 2131755242;
    public static final int activity_chooser_view_content = 2131755064;
    public static final int add_recipe_btn_container = 2131755167;
    /**
     * adjust_height and adjust_width hold the adjacent values 2131755036 and 2131755037.
     * beginning, end and middle sit just before them at 2131755033 to 2131755035, and hybrid,
     * satellite and terrain just after them at 2131755038 to 2131755040.
     */
    public static final int adjust_height = 2131755036;
    public static final int adjust_width = 2131755037;
    public static final int alert = 2131755338;
    public static final int alertTitle = 2131755074;
    /**
     * always, collapseActionView, ifRoom, never and withText take 2131755041 to 2131755045 in that
     * order. always_allow and never_allow sit at 2131755053 and 2131755055, so a word shared by
     * two names does not place their values next to each other.
     */
    public static final int always = 2131755041;
    public static final int always_allow = 2131755053;
    public static final int animated_recipe_card = 2131755226;
    public static final int background = 2131755340;
    public static final int background_shield = 2131755217;
    public static final int banner_widget_dialog_ok_button = 2131755343;
    public static final int banner_widget_dialog_steps = 2131755342;
    public static final int beginning = 2131755033;
    public static final int browse_do_recipes_view_pager = 2131755112;
    public static final int browse_recipes_list_add_recipe_button = 2131755239;
    /**
     * browse_recipes_list_list, empty_list_root, browse_recipes_list_empty and
     * browse_recipes_list_loading take 2131755127 to 2131755130. The empty-list root's value
     * therefore lies between the list and its empty view, while
     * browse_recipes_list_add_recipe_button is far off at 2131755239.
     */
    public static final int browse_recipes_list_empty = 2131755129;
    public static final int browse_recipes_list_list = 2131755127;
    public static final int browse_recipes_list_loading = 2131755130;
    public static final int button = 2131755341;
    public static final int buttonPanel = 2131755080;
    /**
     * camera (2131755030) and generic (2131755031) are numeric neighbours although they sit far
     * apart in this listing. useLogo takes 2131755029, just below them.
     */
    public static final int camera = 2131755030;
    public static final int cancel = 2131755231;
    public static final int cancel_action = 2131755294;
    /**
     * channel_action_container (2131755179) sits beside channel_recycler_view and
     * channel_search_edit_text_root (2131755177 and 2131755178). It is not beside
     * channel_action_create (2131755160) or channel_action_create_text (2131755161).
     */
    public static final int channel_action_container = 2131755179;
    public static final int channel_action_create = 2131755160;
    public static final int channel_action_create_text = 2131755161;
    public static final int channel_description_text = 2131755157;
    public static final int channel_icon_image = 2131755156;
    public static final int channel_recycler = 2131755163;
    public static final int channel_recycler_view = 2131755177;
    public static final int channel_search_edit_text = 2131755164;
    public static final int channel_search_edit_text_root = 2131755178;
    public static final int channel_title_text = 2131755162;
    public static final int checkbox = 2131755082;
    public static final int chronometer = 2131755300;
    public static final int close = 2131755337;
    public static final int collapseActionView = 2131755042;
    /**
     * collections_recycler_view, collections_empty and collections_loading take the three
     * consecutive values 2131755174 to 2131755176, in a different order from the one listed here.
     */
    public static final int collections_empty = 2131755175;
    public static final int collections_loading = 2131755176;
    public static final int collections_recycler_view = 2131755174;
    /**
     * The color_recipe_ constants fill 2131755345 to 2131755355 without a gap, but in value order
     * the sequence runs: if_then container 345, trigger container 346, word_if 347, trigger icon
     * 348, action container 349, word_then 350, action icon 351, and then the do group from
     * container at 352 to app icon at 355, all with prefix 2131755.
     */
    public static final int color_recipe_do_app_icon = 2131755355;
    public static final int color_recipe_do_container = 2131755352;
    public static final int color_recipe_do_icon = 2131755354;
    public static final int color_recipe_do_word_do = 2131755353;
    public static final int color_recipe_if_then_container = 2131755345;
    public static final int color_recipe_if_then_recipe_action_container = 2131755349;
    public static final int color_recipe_if_then_recipe_action_icon = 2131755351;
    public static final int color_recipe_if_then_recipe_trigger_container = 2131755346;
    public static final int color_recipe_if_then_recipe_trigger_icon = 2131755348;
    public static final int color_recipe_if_then_recipe_word_if = 2131755347;
    public static final int color_recipe_if_then_recipe_word_then = 2131755350;
    public static final int compatibility_mode = 2131755054;
    public static final int contentPanel = 2131755075;
    public static final int continue_btn = 2131755227;
    /**
     * The create_recipe_ ids are split into three places. create_recipe_view and
     * create_recipe_finished_container take 2131755105 and 2131755106, and create_recipe_btn takes
     * 2131755166. The add-trigger button and the five select_ members take the six consecutive
     * values 2131755232 to 2131755237.
     */
    public static final int create_recipe_add_trigger_button = 2131755232;
    public static final int create_recipe_btn = 2131755166;
    public static final int create_recipe_finished_container = 2131755106;
    public static final int create_recipe_select_channel_list = 2131755235;
    public static final int create_recipe_select_channel_list_item_icon = 2131755234;
    public static final int create_recipe_select_channel_name = 2131755236;
    public static final int create_recipe_select_channel_parts_hybrid_view = 2131755237;
    public static final int create_recipe_select_fragment = 2131755233;
    public static final int create_recipe_view = 2131755105;
    public static final int custom = 2131755079;
    public static final int customPanel = 2131755078;
    public static final int decor_content_parent = 2131755088;
    public static final int default_activity_button = 2131755067;
    public static final int delete_recipe = 2131755445;
    /**
     * The twelve detail_recipe_ constants cover 2131755371 to 2131755382 with no gap. By value
     * they run from if_then_container through the trigger and action icons with their containers,
     * then the do container and icon, name, username and used count, and end with favorite icon
     * and favorited count.
     */
    public static final int detail_recipe_action_icon = 2131755375;
    public static final int detail_recipe_action_icon_container = 2131755374;
    public static final int detail_recipe_do_container = 2131755376;
    public static final int detail_recipe_do_icon = 2131755377;
    public static final int detail_recipe_favorite_icon = 2131755381;
    public static final int detail_recipe_favorited_count = 2131755382;
    public static final int detail_recipe_if_then_container = 2131755371;
    public static final int detail_recipe_name = 2131755378;
    public static final int detail_recipe_trigger_icon = 2131755373;
    public static final int detail_recipe_trigger_icon_container = 2131755372;
    public static final int detail_recipe_used_count = 2131755380;
    public static final int detail_recipe_username = 2131755379;
    public static final int dialog = 2131755050;
    /**
     * listMode, normal and tabMode take 2131755020 to 2131755022. disableHome, homeAsUp, none,
     * showCustom, showHome, showTitle and useLogo continue the run at 2131755023 to 2131755029.
     */
    public static final int disableHome = 2131755023;
    public static final int do_button = 2131755012;
    public static final int do_card_channel_icon = 2131755396;
    public static final int do_card_name = 2131755398;
    public static final int do_collection_detail_header_collection_hero = 2131755400;
    public static final int do_collection_detail_header_description = 2131755401;
    /**
     * do_collection_detail_recycler, loading, toolbar_layout and toolbar fill 2131755117 to
     * 2131755120, with the toolbar layout one below the toolbar. The header ids are far above, at
     * 2131755400 and 2131755401.
     */
    public static final int do_collection_detail_loading = 2131755118;
    public static final int do_collection_detail_recycler = 2131755117;
    public static final int do_collection_detail_toolbar = 2131755120;
    public static final int do_collection_detail_toolbar_layout = 2131755119;
    public static final int do_collections_list_item_image = 2131755402;
    public static final int do_intro_app_page_logo = 2131755185;
    public static final int do_intro_channel_icon_bottom_1 = 2131755190;
    public static final int do_intro_channel_icon_bottom_2 = 2131755191;
    public static final int do_intro_channel_icon_bottom_3 = 2131755192;
    public static final int do_intro_channel_icon_bottom_4 = 2131755193;
    public static final int do_intro_channel_icon_bottom_5 = 2131755194;
    /**
     * top_1 is 2131755184 but top_2 is 2131755186, because do_intro_app_page_logo holds
     * 2131755185. Stepping by one from top_1 therefore reaches the logo before top_2. From top_2
     * through top_5 and bottom_1 to bottom_5, the values run unbroken from 2131755186 to
     * 2131755194.
     */
    public static final int do_intro_channel_icon_top_1 = 2131755184;
    public static final int do_intro_channel_icon_top_2 = 2131755186;
    public static final int do_intro_channel_icon_top_3 = 2131755187;
    public static final int do_intro_channel_icon_top_4 = 2131755188;
    public static final int do_intro_channel_icon_top_5 = 2131755189;
    public static final int do_intro_description_text = 2131755415;
    /**
     * callout_top, the example recipe card, callout_bottom and the example description take
     * 2131755195 to 2131755198 in that order, so the card's value lies between the two callouts.
     */
    public static final int do_intro_example_recipe_callout_bottom = 2131755197;
    public static final int do_intro_example_recipe_callout_top = 2131755195;
    public static final int do_intro_example_recipe_card = 2131755196;
    public static final int do_intro_example_recipe_description = 2131755198;
    /**
     * do_intro_phone_content_container (2131755425) comes one below do_intro_phone_content
     * (2131755426). do_intro_phone_phone and do_intro_phone_text_view_pager sit far lower, at
     * 2131755199 and 2131755200.
     */
    public static final int do_intro_phone_content = 2131755426;
    public static final int do_intro_phone_content_container = 2131755425;
    public static final int do_intro_phone_overlay = 2131755427;
    public static final int do_intro_phone_phone = 2131755199;
    public static final int do_intro_phone_text_view_pager = 2131755200;
    public static final int do_overlay_banner_container = 2131755181;
    public static final int do_overlay_toolbar = 2131755180;
    /**
     * The do_pager_ values run from 2131755215 to 2131755224, except 2131755217, which belongs to
     * background_shield. post_nux_img follows at 2131755225.
     */
    public static final int do_pager_background_container = 2131755215;
    public static final int do_pager_foreground_container = 2131755221;
    public static final int do_pager_postlogin_nux_awesome_text = 2131755223;
    public static final int do_pager_postlogin_nux_container = 2131755222;
    public static final int do_pager_postlogin_nux_get_more_text = 2131755224;
    public static final int do_pager_recipes_icon = 2131755219;
    public static final int do_pager_status_dots = 2131755216;
    public static final int do_pager_status_dots_touch_target = 2131755220;
    public static final int do_pager_view_pager = 2131755218;
    /**
     * do_recipe_container and do_recipe_channel_color_container take 2131755403 and 2131755404.
     * text, username, used count, favorite icon and favorited count take 2131755406 to 2131755410.
     * do_recipe_card_view falls outside both, at 2131755446.
     */
    public static final int do_recipe_card_view = 2131755446;
    public static final int do_recipe_channel_color_container = 2131755404;
    public static final int do_recipe_container = 2131755403;
    public static final int do_recipe_favorite_icon = 2131755409;
    public static final int do_recipe_favorited_count = 2131755410;
    /**
     * do_recipe_overlay_container, list and browse_replace take 2131755147, 2131755148 and
     * 2131755150, with overlay_plus_icon between them at 2131755149. do_recipe_overlay_browse
     * stands apart at 2131755208.
     */
    public static final int do_recipe_overlay_browse = 2131755208;
    public static final int do_recipe_overlay_browse_replace = 2131755150;
    public static final int do_recipe_overlay_container = 2131755147;
    public static final int do_recipe_overlay_list = 2131755148;
    public static final int do_recipe_text = 2131755406;
    public static final int do_recipe_used_count = 2131755408;
    public static final int do_recipe_username = 2131755407;
    /**
     * The do_settings_ ids fill 2131755135 to 2131755144 in this order: options, intro, channels,
     * feedback, rate, version number, account info bar, sign-out username, sign out, loading.
     * content_scroll is lower at 2131755132, and settings_toolbar and settings_content fill
     * 2131755133 and 2131755134 in between.
     */
    public static final int do_settings_account_info_bar = 2131755141;
    public static final int do_settings_channels = 2131755137;
    public static final int do_settings_content_scroll = 2131755132;
    public static final int do_settings_feedback = 2131755138;
    public static final int do_settings_intro = 2131755136;
    public static final int do_settings_loading = 2131755144;
    public static final int do_settings_options = 2131755135;
    public static final int do_settings_rate = 2131755139;
    public static final int do_settings_sign_out = 2131755143;
    public static final int do_settings_sign_out_username = 2131755142;
    public static final int do_settings_version_number = 2131755140;
    public static final int do_text = 2131755395;
    public static final int dropdown = 2131755051;
    public static final int dummy_background = 2131755444;
    public static final int edit_query = 2131755092;
    public static final int empty_list_root = 2131755128;
    public static final int empty_view = 2131755165;
    public static final int end = 2131755034;
    public static final int end_padder = 2131755305;
    /**
     * error_view, web_view and loading_view hold 2131755438 to 2131755440. They sit next to
     * menu_action_view_icon and menu_action_view_title at 2131755436 and 2131755437.
     */
    public static final int error_view = 2131755438;
    public static final int expand_activities_button = 2131755065;
    public static final int expanded_menu = 2131755081;
    public static final int feature_promo_img = 2131755211;
    public static final int feature_promo_text = 2131755212;
    /**
     * feedback_title, feedback_suggestion, feedback_bug and feedback_logs occupy 2131755243 to
     * 2131755246 in that order, which differs from their order in this listing.
     */
    public static final int feedback_bug = 2131755245;
    public static final int feedback_logs = 2131755246;
    public static final int feedback_suggestion = 2131755244;
    public static final int feedback_title = 2131755243;
    public static final int focus_catcher = 2131755203;
    public static final int fullscreen = 2131755048;
    public static final int generic = 2131755031;
    public static final int highlight_view = 2131755447;
    public static final int home = 2131755013;
    public static final int homeAsUp = 2131755024;
    public static final int hybrid = 2131755038;
    public static final int hybrid_view_hybrid_view = 2131755247;
    public static final int icon = 2131755069;
    public static final int ifRoom = 2131755043;
    public static final int ifttt_text_bold = 2131755238;
    public static final int image = 2131755066;
    public static final int in_app_message = 2131755335;
    public static final int info = 2131755304;
    /**
     * For the button and camera examples, each title sits one below its channel icon
     * (2131755411/2131755412 and 2131755413/2131755414). The note example keeps the same pattern
     * at 2131755423/2131755424, placed after the intro_progress_ run.
     */
    public static final int intro_button_example_channel_icon = 2131755412;
    public static final int intro_button_example_title = 2131755411;
    public static final int intro_camera_example_channel_icon = 2131755414;
    public static final int intro_camera_example_title = 2131755413;
    /**
     * The intro_do_ ids take 2131755121 to 2131755126 in this order: content root, recipe card,
     * pager, animate channel icon, view pager indicator, loading.
     */
    public static final int intro_do_animate_channel_icon = 2131755124;
    public static final int intro_do_content_root = 2131755121;
    public static final int intro_do_loading = 2131755126;
    public static final int intro_do_pager = 2131755123;
    public static final int intro_do_recipe_card = 2131755122;
    public static final int intro_do_view_pager_indicator = 2131755125;
    public static final int intro_navigation = 2131755416;
    public static final int intro_note_example_channel_icon = 2131755424;
    public static final int intro_note_example_title = 2131755423;
    public static final int intro_phone_overlay_mini_toolbar_close_button = 2131755428;
    /**
     * intro_progress_0 to intro_progress_5 hold six consecutive values, 2131755417 to 2131755422,
     * so a value minus intro_progress_0 equals its numeric suffix. For example, intro_progress_3 −
     * intro_progress_0 = 2131755420 − 2131755417 = 3.
     */
    public static final int intro_progress_0 = 2131755417;
    public static final int intro_progress_1 = 2131755418;
    public static final int intro_progress_2 = 2131755419;
    public static final int intro_progress_3 = 2131755420;
    public static final int intro_progress_4 = 2131755421;
    public static final int intro_progress_5 = 2131755422;
    public static final int item_touch_helper_previous_elevation = 2131755014;
    /**
     * These seven take 2131755356 to 2131755362. Together with the color_recipe_,
     * small_color_recipe_, detail_recipe_ and large_detail_recipe_ families, they form one
     * unbroken run from 2131755345 to 2131755393.
     */
    public static final int large_color_recipe_if_then_action_container = 2131755360;
    public static final int large_color_recipe_if_then_action_icon = 2131755362;
    public static final int large_color_recipe_if_then_container = 2131755356;
    public static final int large_color_recipe_if_then_trigger_container = 2131755357;
    public static final int large_color_recipe_if_then_trigger_icon = 2131755359;
    public static final int large_color_recipe_if_then_word_if = 2131755358;
    public static final int large_color_recipe_if_then_word_then = 2131755361;
    public static final int large_detail_recipe_action_icon = 2131755387;
    public static final int large_detail_recipe_action_icon_container = 2131755386;
    public static final int large_detail_recipe_bottom_container = 2131755388;
    public static final int large_detail_recipe_favorite_icon = 2131755392;
    public static final int large_detail_recipe_favorited_count = 2131755393;
    /**
     * By value, large_detail_recipe_ goes from the image container at 2131755383 through the
     * trigger and action icons and their containers to the bottom container at 2131755388. Name,
     * username, used count, favorite icon and favorited count follow, up to 2131755393.
     */
    public static final int large_detail_recipe_image_container = 2131755383;
    public static final int large_detail_recipe_name = 2131755389;
    public static final int large_detail_recipe_trigger_icon = 2131755385;
    public static final int large_detail_recipe_trigger_icon_container = 2131755384;
    public static final int large_detail_recipe_used_count = 2131755391;
    public static final int large_detail_recipe_username = 2131755390;
    public static final int left = 2131755046;
    public static final int line1 = 2131755298;
    public static final int line3 = 2131755302;
    public static final int listMode = 2131755020;
    public static final int list_item = 2131755068;
    public static final int loading_view = 2131755440;
    /**
     * The local_env_url_ ids run from the spinner at 2131755429 to the client secret at
     * 2131755435. Params container, feed url, api url, do url and client key lie between, and the
     * run follows intro_phone_overlay_mini_toolbar_close_button at 2131755428.
     */
    public static final int local_env_url_api_url_edt = 2131755432;
    public static final int local_env_url_client_key_edt = 2131755434;
    public static final int local_env_url_client_secret_edt = 2131755435;
    public static final int local_env_url_do_url_edt = 2131755433;
    public static final int local_env_url_feed_url_edt = 2131755431;
    public static final int local_env_url_params_container = 2131755430;
    public static final int local_env_url_spinner = 2131755429;
    /**
     * login_scrollview, login_container, login_app_logo, login_dialog_msg and
     * login_interaction_container take 2131755201, 2131755202, 2131755204, 2131755205 and
     * 2131755206, with focus_catcher at 2131755203. All other login_ names fall in the 41
     * consecutive values 2131755248 to 2131755288, and only login_ names use those values.
     */
    public static final int login_app_logo = 2131755204;
    public static final int login_container = 2131755202;
    public static final int login_create_user_container = 2131755248;
    public static final int login_create_user_create_button = 2131755252;
    public static final int login_create_user_email = 2131755250;
    public static final int login_create_user_password = 2131755251;
    public static final int login_create_user_sign_in = 2131755253;
    public static final int login_create_user_sign_in_description = 2131755249;
    public static final int login_dialog_msg = 2131755205;
    public static final int login_do_create_user_container = 2131755254;
    public static final int login_do_create_user_create_button = 2131755258;
    public static final int login_do_create_user_email = 2131755256;
    public static final int login_do_create_user_password = 2131755257;
    public static final int login_do_create_user_user_name = 2131755255;
    public static final int login_do_reset_password_action = 2131755263;
    public static final int login_do_reset_password_cancel = 2131755262;
    public static final int login_do_reset_password_email = 2131755261;
    public static final int login_do_shared_cancel = 2131755267;
    public static final int login_do_shared_continue = 2131755266;
    public static final int login_do_shared_signed_in_user = 2131755265;
    public static final int login_do_shared_text = 2131755264;
    public static final int login_do_sign_in_button_action = 2131755272;
    public static final int login_do_sign_in_description = 2131755259;
    public static final int login_do_sign_in_password = 2131755270;
    public static final int login_do_sign_in_reset_password = 2131755271;
    public static final int login_do_sign_in_user_name = 2131755269;
    public static final int login_do_sign_up_description = 2131755273;
    public static final int login_ifttt_sign_in_button_action = 2131755286;
    public static final int login_interaction_container = 2131755206;
    public static final int login_reset_password_action = 2131755277;
    public static final int login_reset_password_cancel = 2131755276;
    public static final int login_reset_password_container = 2131755260;
    public static final int login_reset_password_email = 2131755275;
    public static final int login_reset_password_title = 2131755274;
    public static final int login_scrollview = 2131755201;
    public static final int login_shared_cancel = 2131755281;
    public static final int login_shared_continue = 2131755280;
    public static final int login_shared_signed_in_user = 2131755279;
    public static final int login_shared_text = 2131755278;
    public static final int login_sign_in_container = 2131755268;
    public static final int login_sign_in_description = 2131755282;
    public static final int login_sign_in_email = 2131755283;
    public static final int login_sign_in_password = 2131755284;
    public static final int login_sign_in_reset_password = 2131755285;
    public static final int login_sign_in_sign_up_description = 2131755287;
    public static final int login_title_text_tfa = 2131755288;
    public static final int margin = 2131755049;
    public static final int media_actions = 2131755296;
    public static final int menu_action_view_icon = 2131755436;
    public static final int menu_action_view_title = 2131755437;
    public static final int middle = 2131755035;
    public static final int multiply = 2131755056;
    public static final int name = 2131755325;
    public static final int never = 2131755044;
    public static final int never_allow = 2131755055;
    public static final int none = 2131755025;
    public static final int normal = 2131755021;
    public static final int nux_channel_icon = 2131755151;
    public static final int nux_description_text = 2131755152;
    public static final int overlay_list_item_card = 2131755443;
    public static final int overlay_list_item_card_container = 2131755442;
    public static final int overlay_list_item_edit = 2131755399;
    public static final int overlay_list_item_empty = 2131755441;
    public static final int overlay_plus_icon = 2131755149;
    /**
     * The overlay_recommendation_banner_ ids span 2131755209 to 2131755214. feature_promo_img and
     * feature_promo_text sit inside that span, at 2131755211 and 2131755212, splitting the banner
     * ids into two pairs.
     */
    public static final int overlay_recommendation_banner_container = 2131755209;
    public static final int overlay_recommendation_banner_recipe_card = 2131755214;
    public static final int overlay_recommendation_banner_recipe_container = 2131755213;
    public static final int overlay_recommendation_banner_widget_container = 2131755210;
    public static final int parentPanel = 2131755071;
    /**
     * The personal_recipe_detail_ ids span 2131755306 to 2131755318 with no gap. Within that
     * block, 2131755312 belongs to personal_recipe_notifications_container, whose name has no
     * _detail_ segment, so a search by the personal_recipe_detail_ prefix will not show that
     * member.
     */
    public static final int personal_recipe_detail_check_button = 2131755314;
    public static final int personal_recipe_detail_created = 2131755308;
    public static final int personal_recipe_detail_delete_button = 2131755316;
    public static final int personal_recipe_detail_edit_button = 2131755315;
    public static final int personal_recipe_detail_enabled = 2131755311;
    public static final int personal_recipe_detail_large_color_recipe = 2131755306;
    public static final int personal_recipe_detail_last_triggered = 2131755310;
    public static final int personal_recipe_detail_loading = 2131755318;
    public static final int personal_recipe_detail_name = 2131755307;
    public static final int personal_recipe_detail_notifactions_enabled = 2131755313;
    public static final int personal_recipe_detail_personal_recipe_id = 2131755317;
    public static final int personal_recipe_detail_triggered_times = 2131755309;
    public static final int personal_recipe_notifications_container = 2131755312;
    public static final int post_nux_img = 2131755225;
    public static final int profile_recipe_list = 2131755319;
    public static final int profile_web_view = 2131755320;
    public static final int progress_circular = 2131755015;
    public static final int progress_horizontal = 2131755016;
    public static final int radio = 2131755084;
    public static final int recipe_replace_list_item_card = 2131755456;
    public static final int recommended_detail_recipe = 2131755344;
    public static final int replace_description = 2131755448;
    public static final int replace_do_recipe_list = 2131755228;
    public static final int replace_do_recipe_loading = 2131755229;
    /**
     * With replace_description at 2131755448 and recipe_replace_list_item_card at 2131755456,
     * these diagram ids fill the values between them. The border and replacing entries alternate
     * by value: blank 449, border_1 450, replacing_1 451, border_2 452, replacing_2 453,
     * new_border 454, new 455.
     */
    public static final int replace_recipe_header_diagram_blank = 2131755449;
    public static final int replace_recipe_header_diagram_border_1 = 2131755450;
    public static final int replace_recipe_header_diagram_border_2 = 2131755452;
    public static final int replace_recipe_header_diagram_new = 2131755455;
    public static final int replace_recipe_header_diagram_new_border = 2131755454;
    public static final int replace_recipe_header_diagram_replacing_1 = 2131755451;
    public static final int replace_recipe_header_diagram_replacing_2 = 2131755453;
    public static final int right = 2131755047;
    public static final int root = 2131755114;
    public static final int satellite = 2131755039;
    public static final int screen = 2131755057;
    public static final int scroll_view = 2131755154;
    public static final int scrollView = 2131755076;
    /**
     * search_bar through search_voice_btn fill 2131755093 to 2131755103 in this order: bar, badge,
     * button, edit frame, mag icon, plate, src text, close btn, submit area, go btn, voice btn.
     * search_edit_text is not in that run; it sits at 2131755131.
     */
    public static final int search_badge = 2131755094;
    public static final int search_bar = 2131755093;
    public static final int search_button = 2131755095;
    public static final int search_close_btn = 2131755100;
    public static final int search_edit_frame = 2131755096;
    public static final int search_edit_text = 2131755131;
    public static final int search_go_btn = 2131755102;
    public static final int search_mag_icon = 2131755097;
    public static final int search_plate = 2131755098;
    public static final int search_src_text = 2131755099;
    public static final int search_voice_btn = 2131755103;
    public static final int section_description = 2131755397;
    public static final int section_icons = 2131755394;
    public static final int section_text = 2131755330;
    public static final int select_dialog_listview = 2131755104;
    public static final int select_ingredient_list_item_name = 2131755331;
    public static final int selected_view = 2131755017;
    public static final int settings_content = 2131755134;
    public static final int settings_options_use_volume_buttons_switch = 2131755230;
    public static final int settings_toolbar = 2131755133;
    public static final int shortcut = 2131755083;
    public static final int showCustom = 2131755026;
    public static final int showHome = 2131755027;
    public static final int showTitle = 2131755028;
    public static final int sign_in_loading = 2131755146;
    public static final int sign_in_root = 2131755145;
    public static final int slidingmenumain = 2131755332;
    /**
     * small_color_recipe_ takes 2131755363 to 2131755370, ending with the do container, do icon
     * and do app icon. Unlike color_recipe_, it has no word_if, word_then or word_do member in its
     * run.
     */
    public static final int small_color_recipe_do_app_icon = 2131755370;
    public static final int small_color_recipe_do_container = 2131755368;
    public static final int small_color_recipe_do_icon = 2131755369;
    public static final int small_color_recipe_if_then_container = 2131755363;
    public static final int small_color_recipe_if_then_recipe_action_container = 2131755366;
    public static final int small_color_recipe_if_then_recipe_action_icon = 2131755367;
    public static final int small_color_recipe_if_then_recipe_trigger_container = 2131755364;
    public static final int small_color_recipe_if_then_recipe_trigger_icon = 2131755365;
    public static final int split_action_bar = 2131755018;
    /**
     * multiply and screen (2131755056 and 2131755057) come directly before src_atop, src_in and
     * src_over, which take 2131755058 to 2131755060.
     */
    public static final int src_atop = 2131755058;
    public static final int src_in = 2131755059;
    public static final int src_over = 2131755060;
    public static final int static_container = 2131755155;
    public static final int status_bar_latest_event_content = 2131755295;
    public static final int status_text = 2131755241;
    public static final int submit_area = 2131755101;
    /**
     * suggestion1 to suggestion3 take 2131755327 to 2131755329, so each digit equals the offset
     * from suggestions_des_text at 2131755326. suggestions_container is far lower, at 2131755158.
     */
    public static final int suggestion1 = 2131755327;
    public static final int suggestion2 = 2131755328;
    public static final int suggestion3 = 2131755329;
    public static final int suggestions_container = 2131755158;
    public static final int suggestions_des_text = 2131755326;
    public static final int sync_options_data_switch = 2131755333;
    public static final int tabMode = 2131755022;
    /**
     * tab_0, tab_1 and tab_2 hold 2131755109, 2131755110 and 2131755111, so tab_n − tab_0 = n.
     * tab_white_label, at 2131755334, is outside that run.
     */
    public static final int tab_0 = 2131755109;
    public static final int tab_1 = 2131755110;
    public static final int tab_2 = 2131755111;
    public static final int tab_white_label = 2131755334;
    public static final int terrain = 2131755040;
    public static final int text = 2131755303;
    public static final int text2 = 2131755301;
    public static final int textSpacerNoButtons = 2131755077;
    /**
     * tfa_wrong_code, tfa_et, tfa_resend_sms and tfa_btn follow login_title_text_tfa at 2131755289
     * to 2131755292. tfa_cancel sits apart at 2131755207, just after login_interaction_container.
     */
    public static final int tfa_btn = 2131755292;
    public static final int tfa_cancel = 2131755207;
    public static final int tfa_et = 2131755290;
    public static final int tfa_resend_sms = 2131755291;
    public static final int tfa_wrong_code = 2131755289;
    public static final int thumbnail = 2131755240;
    public static final int time = 2131755299;
    public static final int title = 2131755070;
    public static final int title_template = 2131755073;
    public static final int toolbar = 2131755115;
    public static final int toolbar_shadow = 2131755116;
    public static final int topPanel = 2131755072;
    public static final int up = 2131755019;
    public static final int useLogo = 2131755029;
    public static final int use_nux_recipe_btn = 2131755153;
    public static final int web_view = 2131755439;
    /**
     * The widget_do_large_ ids run from 2131755468 to 2131755479. The logged-in container comes
     * first, then icon, recipe button, progress, name, arrow container, up arrow, down arrow and
     * empty container, with the three logged-out members last.
     */
    public static final int widget_do_large_down_arrow = 2131755475;
    public static final int widget_do_large_empty_container = 2131755476;
    public static final int widget_do_large_icon = 2131755469;
    public static final int widget_do_large_logged_in_container = 2131755468;
    public static final int widget_do_large_logged_out_container = 2131755477;
    public static final int widget_do_large_logged_out_icon = 2131755478;
    public static final int widget_do_large_logged_out_text = 2131755479;
    public static final int widget_do_large_name = 2131755472;
    public static final int widget_do_large_recipe_arrow_container = 2131755473;
    public static final int widget_do_large_recipe_btn = 2131755470;
    public static final int widget_do_large_recipe_progress = 2131755471;
    public static final int widget_do_large_up_arrow = 2131755474;
    public static final int withText = 2131755045;
    public static final int wrap_content = 2131755052;
}
