/*
 * Maps gesture callbacks onto the horizontal list: a scroll adds its distance to the list's
 * scrollTarget and asks for a layout, a fling goes to the list, and taps and long presses are
 * hit-tested against the visible children. The down event is kept because a callback may get a
 * null first event, and it is used in its place.
 */
package com.valvidor.lib.views;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;
    /**
     * Total scroll distance, truncated to int, already added to scrollTarget in this gesture.
     */
    private int lastX = 0;
    MotionEvent downEvent = null;

    GestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new gesture starts from zero, so the first scroll adds its full distance.
        lastX = 0;
        downEvent = e;
        return listView.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(e1 != null ? e1 : downEvent, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // scrollTarget is changed under the list's lock, and requestLayout runs outside it.
        synchronized(listView){
            if(e1 == null) {
                if(downEvent != null) {
                    e1 = downEvent;
                } else {
                    // With no start event, no distance can be computed, so nothing scrolls.
                    return false;
                }
            }
            // currentX is the total distance since the down event, and only the change since the
            // last call is added, so scrollTarget accumulates increments. For example, totals of
            // 10 and then 25 add 10 and then 15.
            float currentX = e1.getX() - e2.getX();
            float scrolledX = currentX - lastX;
            // Truncation carries fractions forward: totals of 10.7 then 25.2 add 10 and then 15,
            // which sums to 25.
            lastX = (int) currentX;
            // Moving the finger left makes e1.x minus e2.x positive, so scrollTarget grows.
            listView.scrollTarget += (int) scrolledX;
        }
        listView.requestLayout();

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The first child whose bounds, in list coordinates, contain the tap is centered and
        // reported; the tap is consumed even when no child matches.
        Rect viewRect = new Rect();
        for(int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getTop();
            int bottom = child.getBottom();
            viewRect.set(left, top, right, bottom);
            if(viewRect.contains((int)e.getX(), (int)e.getY())) {
                listView.centerOnView(child);
                if(listView.onItemClickListener != null) {
                    // Child i is adapter position leftPosition + 1 + i, because leftPosition is
                    // the item just left of the first visible child.
                    listView.onItemClickListener.onItemClick(listView,
                            child, listView.leftPosition + 1 + i, listView.adapter.getItemId(i + (listView.leftPosition + 1)));
                }
                break;
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Same hit test as a single tap, but the child is not centered.
        Rect viewRect = new Rect();
        int childCount = listView.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getTop();
            int bottom = child.getBottom();
            viewRect.set(left, top, right, bottom);
            if(viewRect.contains( (int)e.getX(), (int)e.getY())){
                if(listView.onItemLongClickListener != null){
                    listView.onItemLongClickListener.onItemLongClick(listView,
                            child, listView.leftPosition + 1 + i, listView.adapter.getItemId(i + (listView.leftPosition + 1)));
                }
                break;
            }
        }
    }
}
