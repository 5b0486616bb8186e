package com.valvidor.jazzhands.animation;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Controls the view progress. In order to make it work, through gestures or animators, a call has to be made to
 * {@link #applyAnimations(android.view.View, float, float)} that allows it to transform all registered child views.
 * Animations on these child views are application dependent, and are used to perform different behaviors.
 * </p>
 * <p>
 * {@link AnimationController} has information about 1) the progress 2) the parent view, passed in using
 * {@link #setParentId(int)}
 * </p>
 */
public class AnimationController {
    /**
     * Several animations per view id run in insertion order. The order across different view ids
     * follows HashMap iteration and is unspecified.
     */
    private HashMap<Integer, ArrayList<ViewAnimation>> animationsByViewId = new HashMap<Integer, ArrayList<ViewAnimation>>();
    private int position;
    private int parentId;
    /**
     * Stays -1 until a translation or path animation is added, so hasRange is false before then.
     */
    private int maxRange = -1;

    /**
     * Adds animations for the view with the given id.
     */
    public void addAnimations(int viewId, ViewAnimation... animations) {
        // The list is created on first use, and later calls for the same id append to it.
        if (animationsByViewId.get(viewId) == null) {
            animationsByViewId.put(viewId, new ArrayList<ViewAnimation>());
        }

        ArrayList<ViewAnimation> viewAnimations = animationsByViewId.get(viewId);
        for (ViewAnimation animation : animations) {
            // Only translation and path animations count toward maxRange. A range of 0 can lift
            // maxRange from -1 to 0, but hasRange still reports false.
            if (animation instanceof TranslationAnimation || animation instanceof PathAnimation) {
                int range = animation.end - animation.start;
                if (range > this.maxRange) {
                    this.maxRange = range;
                }
            }

            viewAnimations.add(animation);
        }
    }

    /**
     * Applies all stored animations to the views found under {@code view}. This must be called whenever the view is
     * updated.
     *
     * @param view The view whose sub-elements need to be animated. This does not have to be the parent root of the
     *            animated views
     * @param progress The (normalized) progress of the animation
     * @param clipPadding The offset passed on to each animation
     */
    public void applyAnimations(View view, float progress, float clipPadding) {
        for (Map.Entry<Integer, ArrayList<ViewAnimation>> entry : animationsByViewId.entrySet()) {
            for (ViewAnimation animation : entry.getValue()) {
                View child = null;
                // The given view itself can be a target. Any other id is looked up beneath it, and
                // ids that are not found are skipped.
                if (entry.getKey() == view.getId()) {
                    child = view;
                } else {
                    child = view.findViewById(entry.getKey());
                }

                // Null entries from the varargs array are skipped. Only animations active at the
                // current position are applied.
                if (animation != null && child != null && animation.isActiveAt(position)) {
                    // The parent id is pushed on every apply, so a later setParentId takes effect
                    // on the next call.
                    animation.setParentId(parentId);
                    animation.applyTransform(child, progress, clipPadding);
                }
            }
        }
    }

    /**
     * Sets the parent id. This value is used to specify that clipping on this view should be disabled
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Sets the current index in the animation. This determines which animations are called, based on whether
     * {@link ViewAnimation#isActiveAt(int)} returns {@code true}
     *
     * @param position The current index
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getMaxRange() {
        return maxRange;
    }

    public boolean hasRange() {
        // True only once some translation or path animation has end greater than start.
        return maxRange > 0;
    }
}
