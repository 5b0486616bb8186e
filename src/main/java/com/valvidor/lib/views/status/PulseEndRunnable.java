package com.valvidor.lib.views.status;

import android.view.ViewGroup;

/**
 * Takes the finished dot out of its row once its pulse has been seen.
 */
class PulseEndRunnable implements Runnable {
    final DotView dot;

    PulseEndRunnable(DotView dot) {
        this.dot = dot;
    }

    @Override
    public void run() {
        ViewGroup row = (ViewGroup) dot.getParent();
        // A dot with no parent has already been taken out, so nothing is removed.
        if (row != null) {
            row.removeView(dot);
        }
    }
}
