package com.valvidor.lib.dolib.controller.onboarding.intro;

import android.view.View;

/**
 * The last page's button: ends the intro.
 */
class FinishClickListener implements View.OnClickListener {

    private final IntroFinishListener listener;

    FinishClickListener(IntroFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onIntroFinished();
    }
}
