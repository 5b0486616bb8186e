/*
 * Reads where the overlay's target view sits in its window into the overlay's viewLocation, then
 * scales that view on both axes to the overlay's start scale. Everything it reads or writes is
 * reached through the owning OverlayPopulateRunnable's overlay.
 */
package com.valvidor.lib.dolib.view.intro;

import android.graphics.Point;

class ViewPositionRunnable implements Runnable {

    // BINDINGS ------------------------------------------------------

    private final OverlayPopulateRunnable owner;

    // CONSTRUCTORS --------------------------------------------------

    ViewPositionRunnable(OverlayPopulateRunnable owner) {
        this.owner = owner;
    }

    // INTERFACE -----------------------------------------------------

    @Override
    public void run() {
        // Store the view's position in the window, then apply the start scale.
        owner.overlay.viewLocation = new Point(0, 0);
        final int[] xy = new int[2];
        // Fills xy with the window-relative x at index 0 and y at index 1, read before the scale
        // below is applied.
        owner.overlay.targetView.getLocationInWindow(xy);
        owner.overlay.viewLocation.x = xy[0];
        owner.overlay.viewLocation.y = xy[1];
        owner.overlay.targetView.setScaleX(owner.overlay.startScale);
        owner.overlay.targetView.setScaleY(owner.overlay.startScale);
    }
}
