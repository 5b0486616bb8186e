/*
 * Lets a view report whether it can scroll and whether to intercept a touch event.
 */
package com.valvidor.lib.views;

import android.view.MotionEvent;

public interface TouchInterceptable {
    boolean canScroll();
    boolean interceptTouch(MotionEvent event);
}
