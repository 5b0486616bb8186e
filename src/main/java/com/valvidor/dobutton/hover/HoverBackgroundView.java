/*
 * A plain view whose alpha goes through the normal view alpha when AppUtils.isLollipopOrLater() is
 * true. Otherwise the value is stored in a field and applied only to the background drawable.
 */
package com.valvidor.dobutton.hover;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.valvidor.lib.AppUtils;

public class HoverBackgroundView extends View {

    /**
     * Evaluated once, when the class loads, and shared by every instance.
     */
    private static final boolean useSystemAlpha = AppUtils.isLollipopOrLater();

    private float manualAlpha = 1f;

    public HoverBackgroundView(Context context) {
        super(context);
    }

    public HoverBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoverBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override public void setAlpha(float alpha) {
        if (useSystemAlpha) {
            super.setAlpha(alpha);
        }
        else {
            // Stored so getAlpha can return the last value even when no background is set.
            manualAlpha = alpha;
            Drawable bg = getBackground();
            if (bg != null) {
                // Converts 0..1 to the drawable's 0..255 range, so 0.5 becomes 127.
                bg.setAlpha((int) (manualAlpha * 255));
            }
        }
    }

    @Override public float getAlpha() {
        return useSystemAlpha
                ? super.getAlpha()
                : manualAlpha;
    }
}
