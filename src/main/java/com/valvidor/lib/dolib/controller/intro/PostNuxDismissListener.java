package com.valvidor.lib.dolib.controller.intro;

/**
 * Told when the post-login tutorial has played out.
 */
public interface PostNuxDismissListener {
    void onDismissed();
}
