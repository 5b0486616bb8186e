package com.valvidor.lib.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.ColorRes;
import com.valvidor.lib.DrawableIds;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.StyleRes;
import com.valvidor.lib.views.ColorUtils;

/**
 * Provides utilities for creating and styling {@link android.support.v7.widget.Toolbar}'s.
 */
public class ToolbarUtils {

    /**
     * Creates a {@link android.support.v7.widget.Toolbar} using the layout {@link LayoutIds#toolbar_with_shadow}.
     *
     * @param activity       context used for creating views.
     * @param viewGroup      parent layout where toolbar will be added.
     * @param titleTextColor color for title text.
     * @return a new toolbar initialized with shadow view.
     */
    public static Toolbar createToolbar(final AppCompatActivity activity, final ViewGroup viewGroup, final int titleTextColor) {
        // Defaults to the back-arrow icon.
        return createToolbar(activity, viewGroup, titleTextColor, false /* useCloseIcon */);
    }

    /**
     * Creates a {@link android.support.v7.widget.Toolbar} using the layout {@link LayoutIds#toolbar_with_shadow}.
     *
     * @param activity       context used for creating views.
     * @param viewGroup      parent layout where toolbar will be added.
     * @param titleTextColor color for title text.
     * @param useCloseIcon   whether the navigation icon should be an "x" or a back arrow.
     * @return a new toolbar initialized with shadow view.
     */
    public static Toolbar createToolbar(final AppCompatActivity activity, final ViewGroup viewGroup, final int titleTextColor, final boolean useCloseIcon) {
        // Inflated without attaching, so it can be styled before it is added to the parent below.
        final View toolbarContainer = LayoutInflater.from(activity).inflate(LayoutIds.toolbar_with_shadow, viewGroup, false);

        final Toolbar toolbar = (Toolbar) toolbarContainer.findViewById(IdResources.toolbar);
        // The shadow view is stored as the toolbar's tag so that showShadow can find it later
        // without a lookup.
        toolbar.setTag(toolbarContainer.findViewById(IdResources.toolbar_shadow));

        // Styling depends on the app type. Unsupported types throw IllegalStateException from
        // styleToolbar.
        final AppType appType = AccountManager2.getInstance(activity).getAppType();
        styleToolbar(activity, appType, toolbar, titleTextColor);

        viewGroup.addView(toolbarContainer);
        // Must follow addView, since the toolbar becomes the activity's support action bar.
        activity.setSupportActionBar(toolbar);

        // The listener is added on every call, so a toolbar created twice gets two listeners.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarLayoutListener(toolbar, viewGroup));
        // The icon is set after setSupportActionBar, so it is not overwritten when the action bar
        // is installed.
        ToolbarUtils.setNavigationIcon(activity, toolbar, titleTextColor, useCloseIcon);

        return toolbar;
    }

    public static void setTitle(final android.support.v7.app.ActionBar actionBar, final String title) {
        // A null action bar is ignored.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Adds a menu item to menu.
     */
    public static void addMenuItem(Context context, final Menu menu, final int iconRes, final int itemId, final int order, final String title) {
        // Defaults to always showing the item as an action.
        addMenuItem(context, menu, iconRes, itemId, order, title, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Adds a menu item to menu.
     */
    public static void addMenuItem(Context context, final Menu menu, final int iconRes, final int itemId, final int order, final String title, final int action) {
        // Defaults the icon tint to the black color resource.
        addMenuItem(context, menu, iconRes, itemId, order, title, action, ColorRes.ifttt_black);
    }

    /**
     * Adds a menu item to a Toolbar.
     */
    public static void addMenuItem(Context context, final Toolbar toolbar, final int iconRes, final int itemId, final int order, final String title, final int iconColor) {
        addMenuItem(context, toolbar.getMenu(), iconRes, itemId, order, title, MenuItem.SHOW_AS_ACTION_ALWAYS, iconColor);
    }

    /**
     * Adds a menu item to Menu.
     */
    public static void addMenuItem(Context context, final Menu menu, final int iconRes, final int itemId, final int order, final String title, final int action, final int iconColor) {
        // Add item to menu.
        MenuItem menuItem = menu.add(0, itemId, order, title);

        // Set how the item shows in the toolbar.
        MenuItemCompat.setShowAsAction(menuItem, action);

        //Use icon if one was passed in
        if (iconRes != -1) {
            // An iconRes of -1 means text only, with no icon or tint.
            menuItem.setIcon(iconRes);
            final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(context.getResources().getColor(iconColor), PorterDuff.Mode.SRC_IN);
            // mutate keeps the tint from leaking into other users of the same drawable resource.
            menuItem.getIcon().mutate().setColorFilter(colorFilter);
        }
    }

    /**
     * Adds a menu item that contains a text title and custom icon. Helpful for presenting menu items that need disabled state.
     */
    public static void addMenuActionView(Context context, final Menu menu, final int itemId, final int iconDrawable, final String title, final int order, final int colorResId, final OnMenuActionListener listener) {
        addMenuActionView(context, menu, itemId, iconDrawable, title, order, colorResId, true, listener);
    }

    /**
     * Adds a menu item that contains a text title and custom icon. Helpful for presenting menu items that need disabled state.
     *
     * @param enabled whether the action view is enabled
     */
    public static void addMenuActionView(Context context, final Menu menu, final int itemId, final int iconDrawable, final String title, final int order, final int colorResId, final boolean enabled, final OnMenuActionListener listener) {
        // Uses the same color for both the icon tint and the title, so both follow one color
        // resource.
        final int menuItemFontColor = context.getResources().getColor(colorResId);
        // Inflated with no parent; the menu item becomes its owner through setActionView.
        View menuItemView = LayoutInflater.from(context).inflate(LayoutIds.view_menu_action_view, null);
        // Only the view is disabled; the menu item itself stays enabled.
        menuItemView.setEnabled(enabled);
        ImageView menuItemIcon = (ImageView) menuItemView.findViewById(IdResources.menu_action_view_icon);
        menuItemIcon.setImageResource(iconDrawable);
        // The drawable is not mutated here, so the tint may affect other uses of the same icon
        // resource.
        menuItemIcon.getDrawable().setColorFilter(new PorterDuffColorFilter(menuItemFontColor, PorterDuff.Mode.SRC_IN));
        TextView menuItemTitle = (TextView) menuItemView.findViewById(IdResources.menu_action_view_title);
        menuItemTitle.setText(title);
        menuItemTitle.setTextColor(menuItemFontColor);
        // Clicks on a custom action view do not reach the menu's own selection callback, so the
        // listener is wired here.
        menuItemView.setOnClickListener(new MenuActionListener(listener, itemId));
        // The item uses the same id and title as the view, so lookups by id still find it.
        MenuItem menuItem = menu.add(0, itemId, order, title);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItemCompat.setActionView(menuItem, menuItemView);
    }

    /**
     * Uses a back arrow navigation icon.
     */
    public static void setNavigationIcon(final Context context, final Toolbar toolbar, final int iconColor) {
        setNavigationIcon(context, toolbar, iconColor, false /* useCloseIcon */);
    }

    /**
     * Changes the navigation icon of a toolbar.
     *
     * @param useCloseIcon whether the icon should be an "x"
     */
    public static void setNavigationIcon(final Context context, final Toolbar toolbar, final int iconColor, final boolean useCloseIcon) {
        final int icon = useCloseIcon? DrawableIds.ic_menu_close : DrawableIds.ic_menu_navigation_arrow;
        final Drawable navigationDrawable = ContextCompat.getDrawable(context, icon);
        final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(context.getResources().getColor(iconColor), PorterDuff.Mode.SRC_IN);
        // Mutated before tinting, so the shared drawable is not recolored elsewhere.
        navigationDrawable.mutate().setColorFilter(colorFilter);
        toolbar.setNavigationIcon(navigationDrawable);
    }

    /**
     * Styles a toolbar based on {@link com.valvidor.lib.AccountManager2#getAppType()} value.
     */
    public static void styleToolbar(final Activity activity, final AppType appType, final Toolbar toolbar, final int titleTextColor) {
        toolbar.setTitleTextAppearance(activity, StyleRes.TextAppearance_IFTTT_Lib_Title);
        boolean skipStatusBar = false;
        final int backgroundColor;
        final int baseStatusBarColor;
        // Only IFTTT colors the status bar from the toolbar background. The DO apps use a fixed
        // black status bar.
        switch (appType) {
            case IFTTT: {
                backgroundColor = ColorRes.ifttt_gray_light;
                applyToolbarColors(activity, toolbar, backgroundColor, titleTextColor, skipStatusBar);
                break;
            }
            case DO_BUTTON:
            case DO_NOTE:
            case DO_CAMERA: {
                baseStatusBarColor = ColorRes.ifttt_black;
                styleToolbar(activity, appType, toolbar, titleTextColor, baseStatusBarColor);
                break;
            }
            default:
                // Any app type not listed fails fast instead of leaving the toolbar unstyled.
                throw new IllegalStateException("App " + appType.name() + " not currently supported.");
        }
    }

    /**
     * Styles a toolbar and statusBar based on {@link com.valvidor.lib.AccountManager2#getAppType()} value.
     */
    public static void styleToolbar(final Activity activity, final AppType appType, final Toolbar toolbar, final int titleTextColor, final int baseStatusBarColor) {
        toolbar.setTitleTextAppearance(activity, StyleRes.TextAppearance_IFTTT_Lib_Title);
        final int backgroundColorResource;
        final int textColor;
        switch (appType) {
            case IFTTT: {
                backgroundColorResource = ColorRes.ifttt_gray_light;
                // IFTTT ignores titleTextColor and always uses black.
                textColor = android.R.color.black;
                break;
            }
            case DO_BUTTON:
            case DO_NOTE:
            case DO_CAMERA: {
                backgroundColorResource = ColorRes.ifttt_gray_light;
                textColor = titleTextColor;
                break;
            }

            default:
                throw new IllegalStateException("App " + appType.name() + " not currently supported.");
        }
        // Status bar color can only be set on Lollipop or later; older versions skip it.
        if (AppUtils.isLollipopOrLater()) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(baseStatusBarColor));
        }
        // skipStatusBar is true so that the color just set is not replaced by a shade of the
        // toolbar background.
        applyToolbarColors(activity, toolbar, backgroundColorResource, textColor, true /* skipStatusBar */);
    }

    /**
     * Sets the background color of the toolbar and status bar (if running on Lollipop+) and the text color
     * of the toolbar.
     */
    public static void applyToolbarColors(Activity activity, Toolbar toolbar, int backgroundColorResource, final int textColorResource, boolean skipStatusBar) {
        final int backgroundColor = activity.getResources().getColor(backgroundColorResource);

        toolbar.setTitleTextColor(activity.getResources().getColor(textColorResource));
        toolbar.setBackgroundColor(backgroundColor);

        if (AppUtils.isLollipopOrLater() && !skipStatusBar) {
            // The status bar gets a shade of the toolbar color rather than the exact color.
            activity.getWindow().setStatusBarColor(ColorUtils.shadeColor(backgroundColor, false));
        }
    }

    /**
     * Shows a shadow view. All toolbars created using {@link ToolbarUtils#createToolbar(android.support.v7.app.AppCompatActivity, android.view.ViewGroup, int)}
     * uses a shadow view with a tag that directly references the view. This simply shows the shadow if it exists.
     */
    public static void showShadow(final Toolbar toolbar) {
        // Only toolbars built by createToolbar carry the shadow tag; for others this does nothing.
        if (toolbar.getTag() != null && toolbar.getTag() instanceof View) {
            ((View) toolbar.getTag()).setVisibility(View.VISIBLE);
        }
    }
}
