/*
 * Hides the controller's current widget dialog when the OK button wired in showWidgetDialog is
 * tapped.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final RecommendationBannerController owner;

    DismissClickListener2(RecommendationBannerController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.hide();
    }
}
