/*
 * Swaps the suggestions panel for the action list; ChannelActionController.handleBack reverses
 * this when back is pressed outside the overlay.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

class ShowActionsClickListener implements View.OnClickListener {
    final ChannelActionController controller;

    ShowActionsClickListener(ChannelActionController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.suggestionsContainer.setVisibility(View.GONE);
        controller.actionContainer.setVisibility(View.VISIBLE);
    }
}
