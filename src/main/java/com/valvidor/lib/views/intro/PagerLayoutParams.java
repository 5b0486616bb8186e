/*
 * Layout parameters for the intro pager's children: gravity read from XML, a public decor flag,
 * and package-private position, index, weight and measure bookkeeping.
 */
package com.valvidor.lib.views.intro;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class PagerLayoutParams extends ViewGroup.LayoutParams {

    public int gravity;
    boolean needsMeasure;
    int position;
    int childIndex;
    float weight = 0;

    public boolean isDecor;

    public PagerLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, IntroCustomViewPager.layoutAttrs);
        // Index 0 is the first entry of IntroCustomViewPager.layoutAttrs; Gravity.TOP is used when
        // that attribute is absent.
        gravity = array.getInteger(0, Gravity.TOP);
        array.recycle();
    }

}
