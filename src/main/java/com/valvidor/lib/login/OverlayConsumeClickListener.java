/*
 * Does nothing on click, so taps inside the dialog wrapper stop there instead of hiding the
 * overlay.
 */
package com.valvidor.lib.login;

import android.view.View;

class OverlayConsumeClickListener implements View.OnClickListener {
    final DialogOverlay owner;

    OverlayConsumeClickListener(DialogOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Consume click event.
    }
}
