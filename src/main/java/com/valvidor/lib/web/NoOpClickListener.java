/*
 * Click listener that does nothing, so the alert dismisses itself and no event is sent back to the
 * page.
 */
package com.valvidor.lib.web;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final WebBridge bridge;

    NoOpClickListener(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
