/*
 * Moves a view in a straight line, setting its translation to the progress times fixed x and y
 * distances.
 */
package com.valvidor.jazzhands.animation;

import android.view.View;

/**
 * Translates a view by a distance scaled by the progress
 */
public class TranslationAnimation extends ViewAnimation {
    private float xDistance;
    private float yDistance;

    protected TranslationAnimation(float xDistance, float yDistance) {
        super(0, 0, false);
        this.xDistance = xDistance;
        this.yDistance = yDistance;
    }

    @Override
    public void transform(View view, float progress, float clipOffsetValue) {
        float clipAmount = clipParents ? clipOffsetValue : 0;

        progress = Math.abs(progress);
        // Example: distances (100, 40) and progress -0.5 give a translation of (50 + clipAmount,
        // 20).
        view.setTranslationX(progress * xDistance + clipAmount);
        view.setTranslationY(progress * yDistance);
    }
}
