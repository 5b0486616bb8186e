package com.valvidor.lib.views;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that takes the largest of a list of text sizes at which its text fits its box.
 */
public class AutoResizeTextView extends TextView {

    /** Pixel sizes, largest first. */
    private int[] textSizes = new int[0];
    private boolean addEllipsis;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The dimensions are tried in the given order, so the largest comes first.
     */
    public void setTextDimenSizes(int[] dimenIds) {
        textSizes = new int[dimenIds.length];
        for (int i = 0; i < dimenIds.length; i++) {
            textSizes[i] = getResources().getDimensionPixelSize(dimenIds[i]);
        }
        requestLayout();
    }

    /**
     * When even the smallest size does not fit, the text is cut to the lines that fit and ends
     * with an ellipsis.
     */
    public void setAddEllipsis(boolean addEllipsis) {
        this.addEllipsis = addEllipsis;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // New text may need a different size, so a layout pass reruns resizeText.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // setTextSize requests another layout. That pass gets the same box, so it settles on the
        // same size.
        resizeText(right - left, bottom - top);
    }

    /**
     * Sizes the text for a box of the given size, padding included; does nothing before the view
     * has a size or a list of sizes.
     */
    public void resizeText(int width, int height) {
        int availableWidth = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int availableHeight = height - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (textSizes.length == 0 || availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        // This is a copy, so measuring at trial sizes leaves the view's own paint untouched.
        TextPaint paint = new TextPaint(getPaint());
        for (int size : textSizes) {
            paint.setTextSize(size);
            // The last argument includes font padding, as TextView does by default.
            StaticLayout layout = new StaticLayout(getText(), paint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), true);
            if (layout.getHeight() <= availableHeight) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                return;
            }
        }
        // Nothing fits, so the smallest size is used.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes[textSizes.length - 1]);
        if (addEllipsis) {
            setEllipsize(TextUtils.TruncateAt.END);
            // This is the number of lines that fit at the smallest size, never fewer than one. For
            // example, 100 px of room with 24 px lines gives 4.
            setMaxLines(Math.max(1, availableHeight / getLineHeight()));
        }
    }
}
