/*
 * TextView that gets FontManager's bold typeface in every constructor and again after
 * setTextAppearance, since a text appearance can carry its own typeface that would replace the
 * bold one.
 */
package com.valvidor.lib.views.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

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
    setTypeface(FontManager.getInstance(context).getBoldTypeface());
  }

  @Override public void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    setTypeface(FontManager.getInstance(context).getBoldTypeface());
  }
}
