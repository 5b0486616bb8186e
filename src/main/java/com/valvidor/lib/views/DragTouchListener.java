/*
 * Detects a horizontal drag past the list's touch slop and, when that drag ends, snaps the list to
 * its nearest child and consumes the up event.
 */
package com.valvidor.lib.views;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {
    private float downX;
    private boolean dragging;
    final HorizontalListView listView;

    DragTouchListener(HorizontalListView listView) {
        this.listView = listView;
        dragging = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        boolean result = false;
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if(dragging) {
                    // A drag that ends without a fling snaps the nearest child to the center.
                    listView.snapToNearestChild(listView.scrollPosition);
                    dragging = false;
                    return true;
                } else {
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down position, so small jitters never start a
                // drag.
                if (!dragging && Math.abs(ev.getX() - downX) > listView.touchSlop){
                    dragging = true;
                }
                result = false;
                break;
        }
        // Every path except the ending drag returns false, so the list's own touch handling still
        // runs; cancel and other actions leave dragging unchanged.
        return result;
    }
}
