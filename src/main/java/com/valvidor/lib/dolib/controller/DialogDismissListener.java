/*
 * Clears the controller's dialog field when the overlay dialog reports dismissal, so
 * isDialogShowing then returns false.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.login.DismissCallback;

class DialogDismissListener implements DismissCallback {
    final RecommendationBannerController owner;

    DialogDismissListener(RecommendationBannerController owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.dialog = null;
    }
}
