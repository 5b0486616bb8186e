/*
 * Forwards a named message and its data map to the JavaScript interface of the top page; it does
 * nothing when the stack is empty or the page has no interface.
 */
package com.valvidor.lib.dolib.controller;

import java.util.Map;

class JsMessageDispatcher implements Runnable {
    final RecipeOverlayController controller;
    final String message;
    final Map data;

    JsMessageDispatcher(RecipeOverlayController controller, String message, Map data) {
        this.controller = controller;
        this.message = message;
        this.data = data;
    }

    @Override
    public void run() {
        if (controller.currentPage() != null && controller.currentPage().getJavascriptInterface() != null) {
            controller.currentPage().getJavascriptInterface().sendMessage(message, data);
        }
    }
}
