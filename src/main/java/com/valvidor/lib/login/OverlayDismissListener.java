/*
 * Hides the overlay when its dimmed background, outside the dialog, is tapped.
 */
package com.valvidor.lib.login;

import android.view.View;

class OverlayDismissListener implements View.OnClickListener {
    final DialogOverlay owner;

    OverlayDismissListener(DialogOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hide();
    }
}
