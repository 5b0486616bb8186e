/*
 * Holds 14 public static final int constants; ten get their value in the declaration and four are
 * declared blank and set in the static block.
 */
package com.valvidor.lib;

public final class BoolResources {
    public static final int abc_action_bar_embed_tabs = 0x7f0c0002;
    public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f0c0000;
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f0c000a;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f0c000b;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f0c0001;
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0c000c;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c000d;
    /**
     * Blank final, so the static block must assign it exactly once, and other classes read it at
     * run time instead of inlining it.
     */
    public static final int is_large_tablet;
    public static final int is_large_tablet_landscape;
    public static final int is_large_tablet_portrait = 0x7f0c0005;
    public static final int is_phone = 0x7f0c0006;
    public static final int is_tablet;
    public static final int is_tablet_landscape;
    public static final int is_tablet_portrait = 0x7f0c0009;

    static {
        // Fields set here cannot serve as switch case labels, unlike the ten inline ones.
        is_large_tablet = 0x7f0c0003;
        is_large_tablet_landscape = 0x7f0c0004;
        is_tablet = 0x7f0c0007;
        is_tablet_landscape = 0x7f0c0008;
    }
}
