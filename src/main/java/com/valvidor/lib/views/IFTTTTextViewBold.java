/*
 * A text view that sets the bold Helvetica typeface from TypefaceCache when constructed and again
 * after every setTextAppearance call.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IFTTTTextViewBold extends TextView {

  public IFTTTTextViewBold(Context context) {
    super(context);
    applyTypeface(context);
  }

  public IFTTTTextViewBold(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyTypeface(context);
  }

  public IFTTTTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyTypeface(context);
  }

  private void applyTypeface(Context context) {
    setTypeface(TypefaceCache.getInstance(context).getHelveticaBold());
  }

  /**
   * setTextAppearance can replace the typeface with the style's, so the bold face is set again
   * after it.
   */
  @Override
  public void setTextAppearance(Context context, int resid) {
    super.setTextAppearance(context, resid);
    setTypeface(TypefaceCache.getInstance(context).getHelveticaBold());
  }

}
