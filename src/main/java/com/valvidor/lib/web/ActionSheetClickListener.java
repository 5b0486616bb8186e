/*
 * Reports which action sheet row was tapped by raising an "actionSheetOptionSelected" event on the
 * bridge's callback, with the index as a string under "selectedOptionIndex". For example, the
 * third row gives "2".
 */
package com.valvidor.lib.web;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

final class ActionSheetClickListener implements DialogInterface.OnClickListener {
    final WebBridge bridge;

    ActionSheetClickListener(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("selectedOptionIndex", String.valueOf(which));
        bridge.callback.onEvent("actionSheetOptionSelected", data);
    }
}
