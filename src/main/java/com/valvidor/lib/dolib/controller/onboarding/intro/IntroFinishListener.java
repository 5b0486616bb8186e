package com.valvidor.lib.dolib.controller.onboarding.intro;

/**
 * Told when the intro's last page is done with.
 */
public interface IntroFinishListener {
    /**
     * Called through the last page's button, the only page whose navigation is shown.
     */
    void onIntroFinished();
}
