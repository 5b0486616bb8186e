/*
 * Text view base class whose subclasses supply the typeface through createTypeface. Each
 * constructor runs init, which applies that typeface. When XML attributes are given, init also
 * multiplies line spacing by a float resource unless the adjustLineSpacing attribute is false.
 * setTextAppearance applies the typeface again after the appearance is set.
 */
package com.valvidor.lib.views.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.valvidor.lib.Dimens;
import com.valvidor.lib.StyleableIds;

public abstract class TypefaceTextView extends TextView {

    public TypefaceTextView(Context context) {
        super(context, null);
        init(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called from every constructor, so createTypeface runs before any subclass constructor body
     * and must not rely on subclass instance fields. Views built in code pass null attrs and keep
     * the default line spacing.
     */
    private void init(Context context, AttributeSet attrs) {
        setTypeface(createTypeface());
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.AvenirTextView);
            // A missing attribute defaults to true, so XML views get the adjusted spacing unless
            // they turn it off.
            boolean adjustLineSpacing = typedArray.getBoolean(StyleableIds.AvenirTextView_adjustLineSpacing, true);
            typedArray.recycle();

            if (adjustLineSpacing) {
                TypedValue typedValue = new TypedValue();
                getResources().getValue(Dimens.avenir_line_spacing_factor, typedValue, true);
                setLineSpacing(0.0f, typedValue.getFloat());
            }
        }
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        setTypeface(createTypeface());
    }

    protected abstract Typeface createTypeface();
}
