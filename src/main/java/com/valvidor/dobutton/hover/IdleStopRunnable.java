package com.valvidor.dobutton.hover;

/**
 * Stops the service when no buttons are hovering; otherwise broadcasts the hovering ids.
 */
class IdleStopRunnable implements Runnable {

    final HoverDragController owner;

    IdleStopRunnable(HoverDragController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // With nothing left hovering, the service stops itself instead of reporting an empty list.
        if (owner.hoverService.hoverItems.size() == 0) {
            owner.hoverService.stopSelf();
        } else {
            owner.hoverService.broadcastHoveringIds();
        }
    }
}
