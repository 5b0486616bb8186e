package com.valvidor.lib.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ImageViewCompat;
import android.view.View;
import android.widget.ImageView;

import com.valvidor.lib.AppUtils;

/**
 * The colour, background, rounded-shape, foreground and layout helpers that the views share.
 */
public class ColorUtils {

    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] SELECTED = {android.R.attr.state_selected};

    private ColorUtils() {
    }

    /**
     * Gives the status bar a darker shade of the screen's colour, from Lollipop on.
     */
    public static void applyThemeColor(Activity activity, int color) {
        if (AppUtils.isLollipopOrLater()) {
            activity.getWindow().setStatusBarColor(shadeColor(color, false));
        }
    }

    /**
     * A lighter or darker shade of the colour: its brightness is scaled by 1.2 or 0.8, alpha kept.
     */
    public static int shadeColor(int color, boolean lighter) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Brightness is capped at 1. For example, 0.9 made lighter gives 1.0, not 1.08, and 0.5
        // made darker gives 0.4.
        hsv[2] = Math.min(1f, hsv[2] * (lighter ? 1.2f : 0.8f));
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }

    public static ShapeDrawable roundedRect(float radius, int color) {
        return roundedRectWithRadii(radius, radius, radius, radius, color);
    }

    /**
     * Corners run clockwise from the top left.
     */
    public static ShapeDrawable roundedRectWithRadii(float topLeft, float topRight, float bottomRight,
                                                     float bottomLeft, int color) {
        // RoundRectShape takes an x and a y radius for each corner, so every radius appears twice.
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                bottomLeft, bottomLeft};
        // With no inset, the shape is filled solid rather than drawn as a ring.
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(color);
        return drawable;
    }

    /**
     * The outline follows the background bounds, so a clipped view recomputes it on resize.
     */
    public static void invalidateOutline(View view) {
        if (AppUtils.isLollipopOrLater()) {
            view.invalidateOutline();
        }
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static Drawable createForeground(Context context, int color) {
        return createForeground(context, color, ForegroundStyle.NONE, 100, null);
    }

    /**
     * A foreground that shows only while pressed: the mask (or, without one, the whole view)
     * filled with the colour at the given alpha. With style NONE nothing shows at rest.
     */
    public static Drawable createForeground(Context context, int color, ForegroundStyle style, int alpha,
                                            Drawable mask) {
        // A given mask is changed in place by the filter and alpha below.
        Drawable pressed = mask != null ? mask : new ColorDrawable(color);
        // SRC_IN keeps the drawable's own alpha and fills it with the colour.
        pressed.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        // Alpha runs from 0 to 255; the short overload passes 100.
        pressed.setAlpha(alpha);
        StateListDrawable foreground = new StateListDrawable();
        // There is only a pressed state, so in any other state nothing matches and nothing is
        // drawn.
        foreground.addState(PRESSED, pressed);
        return foreground;
    }

    /**
     * Shows normal at rest and pressed, recoloured with a shade of the colour, while pressed or
     * selected.
     */
    public static Drawable createStateDrawable(Context context, int color, ShadeType shade, int alpha,
                                               Drawable normal, Drawable pressed) {
        // The pressed drawable is changed in place.
        pressed.setColorFilter(new PorterDuffColorFilter(shadeColor(color, shade == ShadeType.LIGHTER),
                PorterDuff.Mode.SRC_IN));
        pressed.setAlpha(alpha);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(PRESSED, pressed);
        drawable.addState(SELECTED, pressed);
        // States are matched in order, and the empty set matches everything, so it must be added
        // last.
        drawable.addState(new int[0], normal);
        return drawable;
    }

    public static ColorStateList toTint(int color) {
        return ColorStateList.valueOf(color);
    }

    public static void setViewTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }

    /**
     * Runs the task once the view has been laid out: posted tasks run after the pending layout
     * pass, or after the first one when the view is not attached yet.
     */
    public static void runAfterLayout(View view, Runnable task) {
        view.post(task);
    }
}
