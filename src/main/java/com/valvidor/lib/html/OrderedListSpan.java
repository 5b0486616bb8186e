/*
 * Draws an ordered-list number such as "1. " in the leading margin of the text it spans, using an
 * indent read from a dimension resource.
 */
package com.valvidor.lib.html;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;

import com.valvidor.lib.Dimens;

/**
 * Creates an ordered list item
 */
public class OrderedListSpan extends BulletSpan {
    /** Context to use for resources */
    private final Context context;
    private int number = 0;

    public OrderedListSpan(Context application, int number) {
        this.context = application;
        this.number = number;
    }

    @Override
    public int getLeadingMargin(final boolean first) {
        // The first and later lines get the same margin, so wrapped lines line up under the item
        // text.
        return this.context.getResources().getDimensionPixelSize(Dimens.html_ordered_list_leading_margin);
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only the line where the span starts gets the number; wrapped lines draw nothing.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);

            String prefix = number + ". ";
            c.drawText(prefix, x, baseline, p);

            // The paint is shared with the text, so its style is restored.
            p.setStyle(style);
        }
    }
}
