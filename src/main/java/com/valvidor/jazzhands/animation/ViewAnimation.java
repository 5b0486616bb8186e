package com.valvidor.jazzhands.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * <p>
 * An animation of a view that updates only with changes in a value, instead of time. Callers of {@link #applyTransform}
 * need to use this method to update animation state in order to make the views update.
 * </p>
 * <p>
 * A transform consists of 3 distinct steps
 * </p>
 * <ol>
 * <li>Interpolate and normalize the progress</li>
 * <li>Notify the {@link ProgressListener}</li>
 * <li>Apply the animation transformation (this determines the core behavior of animation, implemented by extending
 * classes)</li>
 * </ol>
 */
public abstract class ViewAnimation {
    /**
     * When true, progress is shifted and scaled by start and end, clipping is turned off on the
     * ancestors, and subclasses add the offset to the X translation.
     */
    protected boolean clipParents = false;
    protected int start;
    protected int end;

    protected float range;
    private int parentId;
    private ProgressListener listener;
    private Interpolator interpolator;

    /**
     * @param start The starting offset for this transformation
     * @param end The ending offset for this transformation
     * @param clipParents iff true, clipping is disabled on the parents of the view and the progress is normalized to
     *            the range
     */
    public ViewAnimation(int start, int end, boolean clipParents) {
        this.clipParents = clipParents;
        this.start = start;
        this.end = end;
        // Clamped to at least 1 so the division in applyTransform never divides by zero. For
        // example start 3, end 3 gives 1, and end below start also gives 1.
        this.range = Math.max(end - start, 1);
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Applies the animation transformation
     *
     * @param view The view to apply the transformation on
     * @param progress The (normalized, from 0-1) progress
     */
    void applyTransform(View view, float progress, float offset) {
        // The interpolator sees the raw progress, before any shift or scaling by start and end.
        Interpolator interpolator = getInterpolator();
        if (interpolator != null) {
            progress = interpolator.getInterpolation(progress);
        }

        // shift the progress by the start and scale it to this animation's range
        if (clipParents && start != -1 && end != -1) {
            // Progress is reduced by start only when it is above start. Otherwise it is divided
            // unshifted. For example start 2, end 6, progress 4 gives (4 - 2) / 4 = 0.5.
            if (progress > start) {
                progress -= start;
            }

            progress = progress / range;
        }

        // The listener receives the interpolated and scaled value, which is the same value
        // transform receives.
        if (listener != null) {
            listener.onProgress(progress);
        }

        ViewGroup parent = (ViewGroup)view.getParent();
        if (clipParents) {
            // Walks up from the view, turning off clipping on each ancestor until it reaches the
            // one whose id equals parentId. If none matches, the walk goes to the top of the
            // hierarchy. A parent that is not a ViewGroup ends the walk through the
            // ClassCastException below.
            while (parent != null && parent.getId() != this.parentId) {
                parent.setClipToPadding(false);
                parent.setClipChildren(false);
                try {
                    parent = (ViewGroup)parent.getParent();
                } catch (ClassCastException e) {
                    parent = null;
                }
            }

            // The loop stops before touching the matching ancestor, so clipping is turned off on
            // it here.
            if (parent != null) {
                parent.setClipToPadding(false);
                parent.setClipChildren(false);
            }
        }

        // Runs last, after clipping is turned off, so a view moved outside its parents is still
        // drawn.
        transform(view, progress, offset);
    }

    /**
     * Determines whether this animation can be applied at this index
     *
     * @param index The current index
     * @return {@code true} if both ends are -1 or the index lies between start and end
     */
    protected boolean isActiveAt(int index) {
        // && binds tighter than ||. Start and end both -1 means active at every index. Otherwise
        // the range is inclusive at both ends.
        return start == end && start == -1 || start <= index && end >= index;
    }

    /**
     * Performs the transformation specified by this animation, on a {@link View}
     *
     * @param view The view this transformation should work
     * @param progress The (normalized) current progress
     */
    protected abstract void transform(View view, float progress, float offset);
}
