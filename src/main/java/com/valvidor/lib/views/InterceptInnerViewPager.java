/*
 * A ViewPager for use inside other scrolling views. Swiping can be switched off, and page-change
 * callbacks reach every listener added through setOnPageChangeListener by way of one
 * PagerDispatcher. A horizontal drag that would pull past the first or last page is not passed to
 * the pager. That edge check reads currentPage and the startX recorded on the last ACTION_DOWN.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class InterceptInnerViewPager extends ViewPager {

  private boolean swipeEnabled = true;
  private float startX;
  private int touchSlop;
  int currentPage;
  List<OnPageChangeListener> pageChangeListeners;

  public InterceptInnerViewPager(Context context) {
    super(context);
    initPager(context);
  }

  public InterceptInnerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPager(context);
  }

  private void initPager(Context context) {
    pageChangeListeners = new ArrayList<>();
    ViewConfiguration vc = ViewConfiguration.get(context);
    touchSlop = vc.getScaledTouchSlop();
    // This goes to the superclass directly because the override below only collects listeners.
    super.setOnPageChangeListener(new PagerDispatcher(this));
  }

  @Override
  public void setOnPageChangeListener(OnPageChangeListener listener) {
    // Adds rather than replaces: earlier listeners stay, and duplicates are kept.
    pageChangeListeners.add(listener);
  }

  public void setSwipeEnabled(boolean enabled) {
    swipeEnabled = enabled;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // Recorded here too, because a down event taken by a child reaches this view only through
      // interception.
      startX = ev.getX();
    }
    return swipeEnabled ? super.onInterceptTouchEvent(ev) : false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    boolean handled = false;
    if (swipeEnabled) {
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN: {
          startX = ev.getX();
          super.onTouchEvent(ev);
          return handled;
        }
        case MotionEvent.ACTION_UP: {
          super.onTouchEvent(ev);
          return handled;
        }
        case MotionEvent.ACTION_MOVE: {
          // block swiping past the first or last page
          if (getHorizontalDistance(ev) >= touchSlop) {
            SwipeDirection direction = getSwipeDirection(ev);
            if ((direction.equals(SwipeDirection.RIGHT_TO_LEFT) && currentPage == 0) ||
                (direction.equals(SwipeDirection.LEFT_TO_RIGHT) && currentPage == getAdapter().getCount() - 1)) {
              break;
            }
          }
        }
        default: {
          handled = super.onTouchEvent(ev);
          break;
        }
      }
    }

    // While swiping is disabled this stays false and the pager never sees the event.
    return handled;
  }

  private float getHorizontalDistance(MotionEvent ev) {
    return Math.abs(startX - ev.getX());
  }

  private SwipeDirection getSwipeDirection(MotionEvent ev) {
    return startX < ev.getX() ? SwipeDirection.RIGHT_TO_LEFT : SwipeDirection.LEFT_TO_RIGHT;
  }
}
