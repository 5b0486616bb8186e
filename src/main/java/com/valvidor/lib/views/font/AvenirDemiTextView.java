package com.valvidor.lib.views.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.valvidor.lib.views.TypefaceCache;

/**
 * TextView in the Avenir Demi typeface.
 */
public class AvenirDemiTextView extends TypefaceTextView {

    public AvenirDemiTextView(Context context) {
        super(context);
    }

    public AvenirDemiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Typeface createTypeface() {
        // The typeface is taken from TypefaceCache for this view's context.
        return TypefaceCache.getInstance(getContext()).getAvenirDemi();
    }
}
