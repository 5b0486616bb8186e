package com.valvidor.lib.dolib.view;

/**
 * Follows a touch on an {@link AnimatedButton}, from the press to the release.
 */
public interface ButtonPressListener {
    /**
     * onPress comes first, then any number of onDrag calls, then exactly one onRelease.
     */
    void onPress();

    void onDrag(RelativePosition position);

    void onRelease(RelativePosition position);
}
