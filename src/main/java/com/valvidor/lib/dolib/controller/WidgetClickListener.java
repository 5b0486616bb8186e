/*
 * Routes taps on the promo container by the controller's current banner type: WIDGET opens the
 * add-widget dialog, HOVERING opens hovering settings, and other types do nothing.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

class WidgetClickListener implements View.OnClickListener {
    final RecommendationBannerController owner;

    WidgetClickListener(RecommendationBannerController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (BannerType.WIDGET.equals(owner.bannerType)) {
            owner.showWidgetDialog();
        } else if (BannerType.HOVERING.equals(owner.bannerType)) {
            owner.openHoveringSettings();
        }
    }
}
