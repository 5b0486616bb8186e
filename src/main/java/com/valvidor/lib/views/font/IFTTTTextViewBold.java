package com.valvidor.lib.views.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valvidor.lib.views.TypefaceCache;

/**
 * TextView that always shows the bold typeface from TypefaceCache.
 */
public class IFTTTTextViewBold extends TextView {

  public IFTTTTextViewBold(Context context) {
    super(context);
    applyBoldTypeface(context);
  }

  public IFTTTTextViewBold(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyBoldTypeface(context);
  }

  public IFTTTTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyBoldTypeface(context);
  }

  private void applyBoldTypeface(Context context) {
    setTypeface(TypefaceCache.getInstance(context).getHelveticaBold());
  }

  /**
   * A text appearance can reset the typeface, so the bold face is applied again after it.
   */
  @Override public void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    setTypeface(TypefaceCache.getInstance(context).getHelveticaBold());
  }
}
