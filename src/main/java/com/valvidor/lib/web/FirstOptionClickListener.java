/*
 * Wraps the action sheet listener for the positive button and always passes index 0. The dialog's
 * own button code is replaced so the index matches the first entry of the options list.
 */
package com.valvidor.lib.web;

import android.content.DialogInterface;

final class FirstOptionClickListener implements DialogInterface.OnClickListener {
    final DialogInterface.OnClickListener listener;
    final WebBridge bridge;

    FirstOptionClickListener(WebBridge bridge, DialogInterface.OnClickListener listener) {
        this.bridge = bridge;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, 0);
    }
}
