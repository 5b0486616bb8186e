package com.valvidor.lib.views.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import com.valvidor.lib.views.TypefaceCache;

/**
 * EditText in the Avenir Regular typeface.
 */
public class AvenirRegularEditText extends EditText {

    public AvenirRegularEditText(Context context) {
        super(context);
        // Each constructor goes straight to super, so each one sets the typeface itself. Any
        // constructor added later needs this line too.
        setTypeface(TypefaceCache.getInstance(context).getAvenirRegular());
    }

    public AvenirRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypefaceCache.getInstance(context).getAvenirRegular());
    }

    public AvenirRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TypefaceCache.getInstance(context).getAvenirRegular());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AvenirRegularEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This four-argument super constructor exists only from Lollipop on, hence the target API.
        super(context, attrs, defStyleAttr, defStyleRes);
        setTypeface(TypefaceCache.getInstance(context).getAvenirRegular());
    }
}
