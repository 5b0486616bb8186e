/*
 * Sets a view's translation to the point reached after a given fraction of a path's length.
 */
package com.valvidor.jazzhands.animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

/**
 * Transforms a view along a path with {@link PathMeasure}.
 */
public class PathAnimation extends ViewAnimation {
    private PathMeasure pathMeasure;

    protected PathAnimation(Path path) {
        // Start and end of 0 make isActiveAt true only at position 0, and clipParents false skips
        // range scaling in applyTransform.
        super(0, 0, false);
        pathMeasure = new PathMeasure(path, false);
    }

    @Override
    public void transform(View view, float progress, float clipOffsetValue) {
        float clipAmount = clipParents ? clipOffsetValue : 0;

        progress = Math.abs(progress);
        float[] pos = new float[2];

        // Example: a path 200 long and progress -0.25 give a distance of 50; passing null skips
        // the tangent.
        this.pathMeasure.getPosTan(pathMeasure.getLength() * progress, pos, null);
        view.setTranslationX(pos[0] + clipAmount);
        view.setTranslationY(pos[1]);
    }
}
