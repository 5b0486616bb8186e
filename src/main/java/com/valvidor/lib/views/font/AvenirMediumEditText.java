package com.valvidor.lib.views.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import com.valvidor.lib.views.TypefaceCache;

/**
 * EditText in the Avenir Medium typeface.
 */
public class AvenirMediumEditText extends EditText {

    public AvenirMediumEditText(Context context) {
        super(context);
        // The constructors call super, not each other, so each one sets the typeface itself. A new
        // constructor must do the same.
        setTypeface(TypefaceCache.getInstance(context).getAvenirMedium());
    }

    public AvenirMediumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypefaceCache.getInstance(context).getAvenirMedium());
    }

    public AvenirMediumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TypefaceCache.getInstance(context).getAvenirMedium());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AvenirMediumEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This super constructor exists only from Lollipop on, hence the target API.
        super(context, attrs, defStyleAttr, defStyleRes);
        setTypeface(TypefaceCache.getInstance(context).getAvenirMedium());
    }
}
