/*
 * Reacts to a web modal closing: when pages are open and the "modalClosingData" value contains
 * "channelActivation", it finishes the recipe by popping and sliding out the top page.
 */
package com.valvidor.lib.dolib.controller;

import java.util.Map;

class ModalCloseRunnable implements Runnable {
    final RecipeOverlayController controller;
    final Map modalData;

    ModalCloseRunnable(RecipeOverlayController controller, Map modalData) {
        this.controller = controller;
        this.modalData = modalData;
    }

    @Override
    public void run() {
        if (controller.pages.size() != 0) {
            Object modalClosingData = modalData.get("modalClosingData");
            if (modalClosingData != null) {
                // Using toString() accepts any value type, and the substring match also accepts
                // longer strings that contain the marker.
                if (modalClosingData.toString().contains("channelActivation")) {
                    controller.finishRecipe();
                }
            }
        }
    }
}
