/*
 * A ViewPager whose swiping can be switched off. A TouchInterceptable listener that reports
 * canScroll gets to consume touch events before the pager does.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptViewPager extends ViewPager {

  private TouchInterceptable interceptListener;
  private boolean swipeEnabled = true;

  public InterceptViewPager(Context context) {
    super(context);
  }

  public InterceptViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setInterceptListener(TouchInterceptable listener) {
    this.interceptListener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // While disabled the pager never intercepts, so its children keep every touch.
    return swipeEnabled ? super.onInterceptTouchEvent(ev) : false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (swipeEnabled) {
      // && binds before ||, so the pager handles the event only when no listener is set, the
      // listener cannot scroll, or interceptTouch returns false.
      return interceptListener != null && interceptListener.canScroll()
          && interceptListener.interceptTouch(ev) || super.onTouchEvent(ev);
    } else {
      return false;
    }
  }

  public void setSwipeEnabled(boolean enabled) {
    this.swipeEnabled = enabled;
  }

  public boolean isSwipeEnabled() {
    return swipeEnabled;
  }
}
