package com.valvidor.lib.dolib.controller.intro;

import android.view.View;

/**
 * The continue button moves the tutorial on.
 */
class ContinueClickListener implements View.OnClickListener {
    final PostNuxController owner;

    ContinueClickListener(PostNuxController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        v.setOnClickListener(null);
        owner.animateCardToButton();
    }
}
