package com.valvidor.lib.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import com.valvidor.jazzhands.JazzHandsViewPager;
import com.valvidor.lib.Dimens;

import java.lang.reflect.Field;

/**
 * ViewPager that can turn off paging; when paging is off and tension is on, a horizontal drag only
 * moves a damped offset reported to the listener, which springs back to zero on release.
 */
public class SwipeViewPager extends JazzHandsViewPager {

  TensionScrollListener tensionListener;
  private boolean swipeEnabled = true;
  private boolean tensionEnabled;
  private float downX;
  private float downY;
  private float dragTension;
  float dragOffset;
  private float lastDragDelta;
  private float touchSlop;
  private boolean isDragging;

  public SwipeViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    dragTension = context.getResources().getDimension(Dimens.drag_tension);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    hookScroller();
  }

  public void setOnTensionScrollListener(TensionScrollListener listener) {
    tensionListener = listener;
  }

  /**
   * When swiping is off no gesture is intercepted, so child views keep every touch that starts on
   * them.
   */
  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (swipeEnabled) {
      return super.onInterceptTouchEvent(ev);
    }
    return false;
  }

  /**
   * With swiping off this always consumes the event, even when tension is off, so touches never
   * pass to views behind the pager.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    if (swipeEnabled) {
      return super.onTouchEvent(event);
    }

    handleTensionTouch(event);
    return true;
  }

  private void handleTensionTouch(MotionEvent event) {
    if (!tensionEnabled) {
      return;
    }

    float x = event.getRawX();
    float y = event.getRawY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = x;
        downY = y;
        break;
      case MotionEvent.ACTION_MOVE:
        // Once the offset reaches dragTension in either direction, further moves are ignored, so
        // the offset stays near that limit.
        if (Math.abs(dragOffset) >= dragTension) {
          break;
        }
        float deltaX = x - downX;
        float deltaY = y - downY;
        // Only do the dragging if the touch is still in the horizontal direction
        if (Math.abs(deltaY) > Math.abs(deltaX)) {
          break;
        }
        // The further the drag already went, the stronger the resistance
        float delta = (dragTension - Math.abs(dragOffset)) / dragTension / 1.2f;
        // Only the change since the last move is applied, so lastDragDelta must be reset to 0 at
        // the end of each gesture.
        dragOffset = dragOffset + delta * (deltaX - lastDragDelta);
        if (tensionListener != null) {
          tensionListener.onTensionChanged(dragOffset);
        }
        lastDragDelta = deltaX;

        // onTensionStarted fires once per gesture, after the drag passes touch slop; isDragging is
        // cleared on release.
        if (tensionListener != null && Math.abs(deltaX) > touchSlop && !isDragging) {
          isDragging = true;
          tensionListener.onTensionStarted();
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Releases within touch slop skip the reset, including lastDragDelta and isDragging, so
        // they carry over to the next gesture.
        if (Math.abs(x - downX) <= touchSlop) {
          // Consider it as a tap. Do nothing.
          break;
        }
        // Animates dragOffset back to 0; the update listener is passed this view so it can apply
        // each value.
        ValueAnimator resetDragAnimator = ValueAnimator.ofFloat(dragOffset, 0f);
        resetDragAnimator.addUpdateListener(new TensionUpdateListener(this));
        resetDragAnimator.addListener(new TensionAnimatorListener(this));
        resetDragAnimator.setInterpolator(new ReturnInterpolator());
        resetDragAnimator.start();
        lastDragDelta = 0f;
        isDragging = false;
        break;
    }
  }

  public void setSwipeEnabled(boolean enabled) {
    swipeEnabled = enabled;
  }

  public void setTensionSwipeEnabled(boolean enabled) {
    tensionEnabled = enabled;
  }

  // Hook up the internal ViewPager Scroller so that we can control the scrolling speed
  private void hookScroller() {
    try {
      Class<?> viewpager = ViewPager.class;
      Field scroller = viewpager.getDeclaredField("mScroller");
      scroller.setAccessible(true);
      Field interpolator = viewpager.getDeclaredField("sInterpolator");
      interpolator.setAccessible(true);

      // Reuses ViewPager's own interpolator so only duration changes; a scale of 1.5 makes page
      // settles 50% longer.
      DurationScaleScroller newScroller =
          new DurationScaleScroller(this, getContext(), (Interpolator) interpolator.get(null));
      newScroller.setDurationScale(1.5);

      scroller.set(this, newScroller);
    } catch (Exception e) {
      // Hooking scrolled failed. Just do nothing.
    }
  }
}
