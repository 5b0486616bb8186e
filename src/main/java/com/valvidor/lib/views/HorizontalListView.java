/*
 * Scrolls a row of adapter views horizontally, creating only the children that overlap the view
 * and recycling those that leave it. Touches go to a gesture detector and a drag listener. Flings,
 * snaps, selections and data changes only set scroller state or flags and request a layout.
 * onLayout then resolves a scroll target, clamps it, shifts the children by the difference from
 * the current position, fills gaps from the adapter and lays the children out. A running scroller
 * advances one step per pass. Snapping and selection offsets use the first child's width for every
 * item.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<ListAdapter> {

  public HorizontalListView(Context context) {
    super(context);
    initView(context);
  }

  public HorizontalListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  private final float flingVelocityThreshold = 200.0F;
  private boolean scrollAnimating;

  private Scroller flingScroller;
  private Scroller snapScroller;
  GestureDetector gestureDetector;
  GestureDetector.OnGestureListener gestureListener;

  ListAdapter adapter;
  /**
   * scrollPosition is the offset the children are laid out for now, and scrollTarget is the offset
   * the next layout pass moves them to. Both are in pixels, with 0 meaning the first item's left
   * edge sits at the view's left edge.
   */
  int scrollPosition;
  int scrollTarget;
  boolean dataChanged = false;
  /**
   * Adapter indices just outside the attached children: the children hold leftPosition + 1 through
   * rightPosition - 1, so -1 and 0 mean none are attached yet.
   */
  int leftPosition = -1;
  private int rightPosition = 0;
  /**
   * The left coordinate at which a child is centered, computed once from the first child's width.
   * Like selectionOffset and pendingSelectionPosition, it uses -1 for "not set".
   */
  private int centerOffset = -1;
  private int selectionOffset = -1;
  private int pendingSelectionPosition = -1;

  private int screenWidth;

  /**
   * maxScrollX stays unbounded until the last adapter item is attached. leftEdgeOffset is the left
   * coordinate of the first attached child.
   */
  private int maxScrollX = Integer.MAX_VALUE;
  private int leftEdgeOffset = 0;

  private DataSetObserver dataSetObserver;

  /**
   * Views removed from either end are queued here and handed back to the adapter as convertView.
   */
  private Queue<View> recycledViews = new LinkedList<>();
  int touchSlop;

  private Context context;

  private OnItemSelectedListener onItemSelectedListener;
  OnItemClickListener onItemClickListener;
  OnItemLongClickListener onItemLongClickListener;

  /**
   * The scrollers, the display width and the gesture detector are created in initState, which runs
   * only through setAdapter, so they are still null until an adapter is set.
   */
  private void initView(Context context) {
    this.context = context;
    dataSetObserver = new AdapterDataObserver(this);
    touchListener = new DragTouchListener(this);
    gestureListener = new GestureListener(this);
    touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
  }

  @Override
  public ListAdapter getAdapter() {
    return null;
  }

  @Override
  public void setAdapter(ListAdapter adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(dataSetObserver);
    }
    this.adapter = adapter;
    if (this.adapter != null) {
      this.adapter.registerDataSetObserver(dataSetObserver);
    }
    resetView();
  }

  @Override
  public View getSelectedView() {
    return null;
  }

  @Override
  public void setSelection(int position) {
    setSelectedPosition(position, false);
  }

  /**
   * Unanimated, onLayout jumps straight to the offset. Animated, the snap scroller runs for 500 ms
   * from the current position; onLayout reads it after the selection, so the animation overrides
   * the jump. Negative positions are ignored.
   */
  public void setSelectedPosition(int selectedPosition, boolean animated) {
    if (selectedPosition >= 0) {
      if (getChildCount() > 0) {
        selectionOffset = getOffsetForPosition(selectedPosition);
        if (animated) {
          scrollAnimating = true;
          snapScroller.startScroll(scrollPosition, 0, selectionOffset - scrollPosition, 0, 500);
        }
      } else {
        // no children yet: apply the selection on the next layout pass
        pendingSelectionPosition = selectedPosition;
      }
      requestLayout();
    }
  }

  @Override
  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.onItemSelectedListener = listener;
  }

  @Override
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  @Override
  public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    this.onItemLongClickListener = listener;
  }

  private OnTouchListener touchListener;

  /**
   * The gesture detector, once set up, sees each event first. The drag listener only gets events the
   * detector did not consume, and children always receive the event as well.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    boolean handled = gestureDetector != null && gestureDetector.onTouchEvent(ev);
    if (!handled) {
      handled = touchListener.onTouch(this, ev);
    }
    handled |= super.dispatchTouchEvent(ev);
    return handled;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    //Do the measuring of children if size is not exactly
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    // With an exact height the superclass size stands. Otherwise the height becomes the tallest
    // child's unspecified measurement, capped by an AT_MOST size. For example, children 80 and 120
    // high under AT_MOST 100 give 100.
    if (heightMode != MeasureSpec.EXACTLY) {
      int maxHeight = 0;
      int measuredHeight;
      int specHeight;
      View childView;

      for (int i = 0, len = getChildCount(); i < len; i++) {
        childView = getChildAt(i);
        childView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        measuredHeight = childView.getMeasuredHeight();
        if (measuredHeight > maxHeight) {
          maxHeight = measuredHeight;
        }
      }
      if (heightMode == MeasureSpec.AT_MOST) {
        specHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (specHeight < maxHeight) {
          maxHeight = specHeight;
        }
      }
      setMeasuredDimension(getMeasuredWidth(), maxHeight);
    }
  }

  @Override
  protected synchronized void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (this.adapter == null) {
      return;
    }

    // The children are dropped and the state is reset, but the old scroll position becomes the
    // target, so the list keeps its place.
    if (dataChanged) {
      int oldCurrentX = scrollPosition;
      initState();
      removeAllViewsInLayout();
      scrollTarget = oldCurrentX;
      dataChanged = false;
    }

    boolean userSelected = false;
    // A pending selection is resolved only once children exist, because the offset needs the first
    // child's width.
    if (pendingSelectionPosition != -1 && getChildCount() > 0) {
      selectionOffset = getOffsetForPosition(pendingSelectionPosition);
      pendingSelectionPosition = -1;
      userSelected = true;
    }
    if (selectionOffset != -1) {
      scrollTarget = selectionOffset;
      selectionOffset = -1;
      userSelected = true;
    }

    if (flingScroller.computeScrollOffset()) {
      int flingScrollTarget = flingScroller.getCurrX();
      scrollTarget = flingScrollTarget;
      float velocity = flingScroller.getCurrVelocity();
      // once the fling slows down, snap to a child
      if (!scrollAnimating && velocity < 200.0F) {
        scrollAnimating = true;
        // Direction 0 means moving forward. Example: with centerOffset 200, 100-wide children and
        // a fling at 450, computeFlingTarget gives (200 + 450) / 100 = 6, so 700. The snap then
        // scrolls by 700 - 200 - 450 = 50, to offset 500, which is getOffsetForPosition(7).
        int snapTarget = computeFlingTarget(velocity, flingScrollTarget,
            scrollPosition <= scrollTarget ? 0 : 1);
        int scrollDelta = snapTarget - centerOffset - flingScrollTarget;
        flingScroller.forceFinished(true);
        snapScroller.startScroll(flingScrollTarget, 0, scrollDelta, 0);
      }
    }
    // The snap scroller is read last, so it wins over both the fling and a direct selection.
    if (snapScroller.computeScrollOffset()) {
      scrollTarget = snapScroller.getCurrX();
    }

    if (centerOffset == -1 && getChildCount() > 0) {
      int childWidth = getChildAt(0).getMeasuredWidth();
      centerOffset = (getWidth() / 2) - (childWidth / 2);
    }

    // -centerOffset centers the first item and maxScrollX the last. Reaching either limit stops a
    // fling but not a snap.
    if (scrollTarget <= -centerOffset) {
      scrollTarget = -centerOffset;
      flingScroller.forceFinished(true);
    }

    if (scrollTarget >= maxScrollX) {
      scrollTarget = maxScrollX;
      flingScroller.forceFinished(true);
    }

    // dx is how far the children move this pass, positive when scrolling back toward the start.
    // Removal runs first so its views can be reused by the fill. Filling runs before positioning
    // so the new children get placed. All three read edges shifted by the same dx before
    // scrollPosition catches up.
    int dx = scrollPosition - scrollTarget;
    boolean wasEmpty = getChildCount() == 0;
    removeOffscreenViews(dx);
    fillViews(dx);
    positionChildren(dx);
    scrollPosition = scrollTarget;
    // A list measured before it had children (a wrap-content height of 0) is measured again once
    // its first children are added.
    if (!flingScroller.isFinished() || !snapScroller.isFinished() || pendingSelectionPosition != -1
        || wasEmpty && getChildCount() > 0 && getHeight() == 0) {
      post(new LayoutRunnable(this));
    }

    // A user-set target is reported at once, and an animated scroll only after its snap finishes.
    // The position passed is the center view's: leftPosition + 1 is the first attached child's.
    if (userSelected) {
      View centerView = getCenterView();
      if (centerView != null && onItemSelectedListener != null) {
        onItemSelectedListener.onItemSelected(this, centerView, (leftPosition + 1 + indexOfChild(centerView)), adapter.getItemId((leftPosition + 1 + indexOfChild(centerView))));
      }
    } else if (snapScroller.isFinished()) {
      // A snap is reported once, when it finishes, and then the flag is cleared. A fling that
      // never started a snap leaves scrollAnimating false and reports nothing.
      if (scrollAnimating) {
        if (onItemSelectedListener != null) {
          View centerView = getCenterView();
          if (centerView != null) {
            onItemSelectedListener.onItemSelected(this, centerView, (leftPosition + 1 + indexOfChild(centerView)), adapter.getItemId((leftPosition + 1 + indexOfChild(centerView))));
          }
        }
      }
      scrollAnimating = false;
    }
  }

  /**
   * The velocity is negated because a rightward fling moves toward lower scroll offsets. The
   * bounds match the clamp in onLayout, and the lock is the one onLayout holds while it reads and
   * replaces the scrollers.
   */
  protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    synchronized(this){
      flingScroller.fling(scrollTarget, 0, (int) -velocityX, 0, -centerOffset, maxScrollX, 0, 0);
    }
    requestLayout();
    return true;
  }

  protected boolean onDown(MotionEvent e) {
    // Touching down stops any fling at its current step.
    flingScroller.forceFinished(true);
    return true;
  }

  /**
   * Replacing both scrollers drops any running animation. The gesture detector is built by a
   * runnable posted to the main looper, so until that runs dispatchTouchEvent skips it.
   * screenWidth comes from the default display, not from this view, and getCenterView and snapping
   * treat half of it as the center.
   */
  private synchronized void initState() {
    leftPosition = -1;
    rightPosition = 0;
    leftEdgeOffset = 0;
    scrollPosition = 0;
    scrollTarget = 0;
    maxScrollX = Integer.MAX_VALUE;
    flingScroller = new Scroller(getContext());
    snapScroller = new Scroller(getContext());
    scrollAnimating = false;
    new Handler(Looper.getMainLooper()).post(new GestureSetupRunnable(this));

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    screenWidth = size.x;
    setHorizontalFadingEdgeEnabled(true);
  }

  final synchronized void resetView() {
    initState();
    removeAllViewsInLayout();
    requestLayout();
  }

  /**
   * Returns the child whose left and right edges strictly straddle half the display width. A child
   * whose edge lies exactly on that line does not match, and with no match the result is null and
   * no selection is reported.
   */
  private View getCenterView() {
    for (int i = 0, len = getChildCount(); i < len; i++) {
      View child = getChildAt(i);
      int start = child.getLeft();
      int end = child.getRight();
      int center = screenWidth / 2;
      if (start < center && end > center) {
        return child;
      }
    }
    return null;
  }

  /**
   * Example: with 100-wide children in a 500-wide view, position 3 gives 300 - (250 - 50) = 100.
   * With no children the result is 0.
   */
  private int getOffsetForPosition(int position) {
    int sum = 0;
    if (getChildCount() > 0) {
      int childWidth = getChildAt(0).getMeasuredWidth();
      sum = (position * childWidth) - ((getWidth() / 2) - (childWidth / 2));
    }
    return sum;
  }

  // direction 0 snaps to the following child, 1 to the current one
  private int computeFlingTarget(float velocity, int scrollDelta, int direction) {
    int target = 0;
    if (getChildCount() > 0) {
      int childWidth = getChildAt(0).getMeasuredWidth();
      // The index of the item at the center. Integer division rounds it toward zero.
      int childCount = (centerOffset + scrollDelta) / childWidth;
      if (direction == 0) {
        target = childWidth * childCount + childWidth;
      } else if (direction == 1) {
        target = (childWidth * childCount);
      }
    } else {
      // With no children there is no width to snap to, so -1 is returned.
      target = -1;
    }
    return target;
  }

  /**
   * Finds the item under the display center at scrollX and scrolls so its middle lands there.
   * Example: scrollX 130, center 300 and 100-wide children give (430 / 100) * 100 = 400, a snap
   * target of 450 and a delta of 450 - 130 - 300 = 20. The scroll starts from scrollPosition, not
   * scrollX.
   */
  final void snapToNearestChild(int scrollX) {
    if (getChildCount() > 0) {
      int childWidth = getChildAt(0).getMeasuredWidth();
      int center = screenWidth / 2;
      int centerView = ((scrollX + center) / childWidth) * childWidth;
      int snapTarget = centerView + (childWidth / 2);
      int scrollDelta = snapTarget - scrollX - center;
      synchronized(this){
        scrollAnimating = true;
        snapScroller.startScroll(scrollPosition, 0, scrollDelta, 0);
      }
      requestLayout();
    }
  }

  /**
   * Scrolls by the view's distance from the display center. For example, x 340, width 100 and
   * center 300 raise the scroll offset by 90.
   */
  final void centerOnView(View view) {
    float currentPosition = view.getX();

    int center = screenWidth / 2;
    int viewDistToCenter = (int) currentPosition + (view.getMeasuredWidth() / 2) - center;
    synchronized(this){
      scrollAnimating = true;
      snapScroller.startScroll(scrollPosition, 0, viewDistToCenter, 0);
    }
    requestLayout();
  }

  /**
   * Recycles children that will be fully outside either side once shifted by dx. Removals on the
   * left add their width to leftEdgeOffset and advance leftPosition, so the new first child keeps
   * its coordinate.
   */
  private void removeOffscreenViews(int dx) {
    View childView = getChildAt(0);
    while (childView != null && childView.getRight() + dx <= 0) {
      leftEdgeOffset += childView.getMeasuredWidth();
      recycledViews.offer(childView);
      removeViewInLayout(childView);
      leftPosition++;
      childView = getChildAt(0);
    }

    childView = getChildAt(getChildCount() - 1);
    while (childView != null && childView.getLeft() + dx >= getWidth()) {
      recycledViews.offer(childView);
      removeViewInLayout(childView);
      rightPosition--;
      childView = getChildAt(getChildCount() - 1);
    }
  }

  /**
   * Lays the children out left to right from the shifted leftEdgeOffset, each at its measured
   * width with its top at 0.
   */
  private void positionChildren(int dx) {
    if (getChildCount() > 0) {
      leftEdgeOffset += dx;
      int leftOffset = leftEdgeOffset;
      View child;
      int childWidth;
      for (int i = 0, len = getChildCount(); i < len; i++) {
        child = getChildAt(i);
        childWidth = child.getMeasuredWidth();
        child.layout(leftOffset, 0, leftOffset + childWidth, child.getMeasuredHeight());
        leftOffset += childWidth;
      }
    }
  }

  /**
   * With no children both edges start at 0. fillRight then builds the first row, and fillLeft adds
   * nothing while leftPosition is -1.
   */
  private void fillViews(int dx) {
    View lastChild = getChildAt(getChildCount() - 1);
    int childLeft = 0;
    if (lastChild != null) {
      childLeft = lastChild.getRight();
    }
    fillRight(childLeft, dx);
    View leftmost = getChildAt(0);
    int edgeLeft = 0;
    if (leftmost != null) {
      edgeLeft = leftmost.getLeft();
    }
    fillLeft(edgeLeft, dx);
  }

  /**
   * Appends items while the shifted right edge is inside the view. For maxScrollX, example:
   * scrollPosition 0, last right edge 1000, width 500 and 100-wide children, where
   * getOffsetForPosition(0) = -200, give 0 + 1000 - 500 + 200 = 700.
   */
  private void fillRight(int edgeRight, int dx) {
    while (edgeRight + dx < getWidth() && rightPosition < adapter.getCount()) {
      View newRightChild = adapter.getView(rightPosition, recycledViews.poll(), this);
      addAndMeasure(newRightChild, -1);
      edgeRight += newRightChild.getMeasuredWidth();
      if (rightPosition == adapter.getCount() - 1) {
        // Set only when the last item is attached. Adding the center offset (measured here, as
        // centerOffset is not yet set in the first pass) lets the last item reach the center, and
        // the result is floored at 0.
        maxScrollX = scrollPosition + edgeRight - getWidth() - getOffsetForPosition(0);
      }
      if (maxScrollX < 0) {
        maxScrollX = 0;
      }
      rightPosition++;
    }
  }

  /**
   * Prepends items while the shifted left edge is still right of 0. Each one moves leftEdgeOffset
   * left by its width, so positionChildren places it before the old first child.
   */
  private void fillLeft(int edgeLeft, int dx) {
    while (edgeLeft + dx > 0 && leftPosition >= 0) {
      View newLeftChild = adapter.getView(leftPosition, recycledViews.poll(), this);
      addAndMeasure(newLeftChild, 0);
      edgeLeft -= newLeftChild.getMeasuredWidth();
      leftPosition--;
      leftEdgeOffset -= newLeftChild.getMeasuredWidth();
    }
  }

  /**
   * An index of -1 appends and 0 prepends. Views without layout params get MATCH_PARENT both ways,
   * and each view is measured AT_MOST this view's current size.
   */
  private void addAndMeasure(View child, int index) {
    LayoutParams params = child.getLayoutParams();
    if (params == null) {
      params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
    addViewInLayout(child, index, params, true);
    int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
    int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
    child.measure(widthSpec, heightSpec);
  }

}
