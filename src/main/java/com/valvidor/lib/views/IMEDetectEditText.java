/*
 * An Avenir medium edit text that offers the back key to a listener before the input method sees
 * it. If the listener returns true the key is consumed; with no listener, or a false return, the
 * default handling applies.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.valvidor.lib.views.font.AvenirMediumEditText;
import com.valvidor.lib.views.listeners.OnBackPressedListener;

public class IMEDetectEditText extends AvenirMediumEditText {

  private OnBackPressedListener backPressedListener;

  public IMEDetectEditText(Context context) {
    super(context);
  }

  public IMEDetectEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public IMEDetectEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public IMEDetectEditText(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    // onKeyPreIme is called for both the down and up event of a back press, so the listener runs
    // for each.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      boolean stopPropagation = backPressedListener != null && backPressedListener.onBackPressed();
      if (stopPropagation) {
        return true;
      }
    }
    return super.onKeyPreIme(keyCode, event);
  }

  /**
   * Passing null removes the listener, which restores default back handling.
   */
  public void setOnbackPressedListener(OnBackPressedListener backPressedListener) {
    this.backPressedListener = backPressedListener;
  }
}
