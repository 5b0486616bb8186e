/*
 * Drives one floating hover item through a touch gesture. A press shrinks it and shows the recipe
 * title. Moving past the slop turns it into a drag that enlarges it and fades the overlay in.
 * Release removes it if it overlaps; otherwise it runs the tap action or restores its scale, then
 * snaps the item to a side. One scale animator and one snap animator are shared across these
 * paths, and each new animation cancels the running one of its kind.
 */
package com.valvidor.dobutton.hover;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.valvidor.dobutton.R;
import com.valvidor.lib.object.PersonalRecipe;

class HoverDragController extends HoverTouchListener {
    /**
     * Self reference handed to the service when positioning the window and when dropping this item
     * from hoverItems.
     */
    final HoverTouchListener dragController = this;
    final HoverImageView imageView;
    /**
     * Pixel distance from the press point, measured on raw screen coordinates, that the finger
     * must exceed before the gesture counts as a drag.
     */
    final float slop;
    final WindowManager.LayoutParams layoutParams;
    final HoverService hoverService;
    final PersonalRecipe recipe;
    final String recipeId;
    final int textColor;

    /**
     * Obtained on ACTION_DOWN and recycled in cancel(), so it is null between gestures.
     */
    private VelocityTracker velocityTracker = null;
    // True if the initial press is still held.
    private boolean pressed = false;
    // Intrinsic offsets at the time of the initial press. These are used to reset the image view's
    // position to a known location when the view is dragged.
    private int initialOffsetX;
    private int initialOffsetY;
    // Touch location at the time of the initial press. The delta between the event's current location and the initial
    // press's location is used to move the image view.
    private float touchDownX;
    private float touchDownY;

    ValueAnimator snapAnimator = null;
    ValueAnimator scaleAnimator = null;

    HoverDragController(HoverService hoverService, HoverImageView imageView,
                               String recipeId, WindowManager.LayoutParams layoutParams,
                               PersonalRecipe recipe, int textColor, float slop) {
        this.hoverService = hoverService;
        this.imageView = imageView;
        this.recipeId = recipeId;
        this.layoutParams = layoutParams;
        this.recipe = recipe;
        this.textColor = textColor;
        this.slop = slop;
    }

    @Override
    void show() {
        // Reset the hover image view to its normal scale.
        imageView.setScale(1.0f);
    }

    @Override
    void hide() {
        // Cancel any in-progress animations after the view is hidden.
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
        if (snapAnimator != null) {
            snapAnimator.cancel();
            snapAnimator = null;
        }
    }

    @Override
    public String getRecipeId() {
        return recipeId;
    }

    @Override
    public HoverImageView getImageView() {
        return imageView;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * Returns the view's uniform scale, the first keyframe of every scale animation; an unevenly
     * scaled view throws IllegalStateException rather than picking one axis.
     */
    private float getScale() {
        float scaleX = imageView.getScaleX();
        float scaleY = imageView.getScaleY();

        if (scaleX != scaleY) {
            throw new IllegalStateException(
                    "scaleX (" + scaleX + ") and scaleY (" + scaleY + ") are not equal for "
                            + imageView);
        }

        return scaleX;
    }

    /**
     * Bounces from the current scale to 0.9, 1.08 and back to 1.0, then reports the press at once
     * without waiting. From 0.9 the path is 0 + 0.18 + 0.08 = 0.26, about 130 ms at the fixed
     * rate.
     */
    private void runTapAction() {
        animateKeyframesWithListener(
                0.0020000006f,
                new PressAnimatorListener(this),
                getScale(), 0.9f, 1.08f,
                1.0f);
        hoverService.reportButtonPress(recipeId);
    }

    /**
     * Slides the window to the left or right snap bound and returns the slide's duration in
     * milliseconds. Velocities are in pixels per millisecond, as cancel() computes them.
     */
    private long snapToEdge(float vX, float vY) {
        if (snapAnimator != null) {
            snapAnimator.cancel();
            snapAnimator = null;
        }

        // Overshoot of 20% of the window width: a 150 px wide window overshoots by 30 px.
        float slightOutsideEdge = layoutParams.width * 0.2f;
        float imageCenterX = hoverService.getViewX(layoutParams, imageView);
        hoverService.getViewY(layoutParams, imageView);
        Rect screenBounds = HoverService.getSnapBounds(imageView, hoverService.getScreenBounds());
        int start = screenBounds.left;
        int end = screenBounds.right;
        int halfway = end / 2;
        float distance = Math.abs(imageCenterX - halfway);
        float finalOverlap;
        float destination;
        // Exactly on the dividing line, the sign of vX picks the side, and zero goes right.
        // Elsewhere the item stays on its own side unless flung toward the other one with vX
        // squared above 64 over the distance from the line. At 100 px away that needs more than
        // 0.8 px/ms; at 16 px away, more than 2 px/ms.
        if (imageCenterX == halfway) {
            // Forced overlap.
            if (vX >= 0) {
                destination = end;
                finalOverlap = destination + slightOutsideEdge;
            } else {
                destination = start;
                finalOverlap = destination - slightOutsideEdge;
            }
        } else if (imageCenterX < halfway) {
            // Reached left side.
            if (vX > 0 && vX * vX > (8 * 8) / distance) {
                // Finish right side.
                destination = end;
                finalOverlap = destination + slightOutsideEdge;
            } else {
                // Finish left side.
                destination = start;
                finalOverlap = destination - slightOutsideEdge;
            }
        } else {
            // Reached right side.
            if (vX < 0 && vX * vX > (8 * 8) / distance) {
                // Finish left side.
                destination = start;
                finalOverlap = destination - slightOutsideEdge;
            } else {
                // Finish right side.
                destination = end;
                finalOverlap = destination + slightOutsideEdge;
            }
        }

        // The dimension is per second; dividing by 1000 matches the per-millisecond velocities.
        float minSpeed = hoverService.getResources().getDimension(R.dimen.hover_snap_speed_second_min) / 1000f;
        // The floor compares the signed vX, so a leftward fling takes minSpeed. With minSpeed 1.5
        // px/ms and 600 px to travel, the slide lasts 400 ms.
        float initialVelocity = Math.max(vX, minSpeed);
        long duration = (long) (Math.abs(destination - imageCenterX) / initialVelocity);

        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        // Keyframes run from the current position, past the edge by the overshoot, then back onto
        // the edge, eased by the decelerate interpolator.
        snapAnimator = ValueAnimator.ofFloat(imageCenterX, finalOverlap, destination);
        snapAnimator.addUpdateListener(new DragUpdateListener(this));
        snapAnimator.addListener(new BubbleAnimationEndListener(this));
        snapAnimator.setDuration(duration);
        snapAnimator.setInterpolator(interpolator);
        snapAnimator.start();

        return duration;
    }

    /**
     * Fixed rate means the duration grows with the change: 1.0 to 0.9 takes 50 ms, and 0.9 to
     * 1.125 takes about 112 ms.
     */
    private void animateScaleTo(float targetScale) {
        animateKeyframes(0.0020000006f,
                getScale(), targetScale);
    }

    private void animateKeyframes(float pixelsPerMillisecond,
                                  float... values) {
        animateKeyframesWithListener(pixelsPerMillisecond, null, values);
    }

    /**
     * Duration is the total path length over the rate, so keyframes that go out and back count
     * both legs.
     */
    private void animateKeyframesWithListener(float pixelsPerMillisecond,
                                              Animator.AnimatorListener listener,
                                              float... values) {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }

        scaleAnimator = ValueAnimator.ofFloat(values);
        scaleAnimator.addUpdateListener(new BubbleScaleUpdateListener(this));
        if (listener != null) {
            scaleAnimator.addListener(listener);
        }
        scaleAnimator.addListener(new AnimationEndClearListener(this));

        float totalPixels = 0;
        for (int i = 1; i < values.length; i++) {
            totalPixels += Math.abs(values[i] - values[i - 1]);
        }
        scaleAnimator.setDuration((long) (totalPixels / pixelsPerMillisecond));
        scaleAnimator.start();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touches are dropped while the view is disabled, as during the tap bounce.
        if (!view.isEnabled()) {
            return false;
        }
        // Masking drops the pointer index bits; secondary-pointer actions match no case.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(event);

                // Interrupt any in-progress snap animation.
                if (snapAnimator != null) {
                    snapAnimator.cancel();
                    snapAnimator = null;
                }

                pressed = true;

                hoverService.titleView.setText(recipe.name);
                hoverService.titleView.setTextColor(textColor);

                // Schedule the title to update when the window measures itself.
                hoverService.titleView.getViewTreeObserver().removeOnPreDrawListener(hoverService.preDrawListener);
                // Removing first keeps a single registration across repeated presses.
                hoverService.titleView.getViewTreeObserver().addOnPreDrawListener(hoverService.preDrawListener);

                // These press values anchor every move: with offset 40 and a press at raw x 300, a
                // finger at 350 places the item at 90 before clamping.
                initialOffsetX = (int) hoverService.getViewX(layoutParams, imageView);
                initialOffsetY = (int) hoverService.getViewY(layoutParams, imageView);
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();

                animateScaleTo(0.9f);
                break;
            case MotionEvent.ACTION_UP:
                // A non-zero overlap takes priority over both the tap ending and the drag ending.
                if (hoverService.computeOverlap(imageView, layoutParams) != 0) {
                    // Released while overlapping: remove the item.
                    remove();
                } else if (pressed) {
                    // No drag action - run the associated recipe.
                    pressed = false;
                    // cancel() touches only the snap animator, so the bounce and the edge snap run
                    // together.
                    runTapAction();
                    cancel();
                } else {
                    // Drag action completed - restore the image scale.
                    animateScaleTo(1.0f);
                    cancel();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                animateScaleTo(1.0f);
                cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                // No tracker means this gesture had no ACTION_DOWN or was already ended by
                // cancel().
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(event);

                if (pressed) {
                    // Check slop to determine whether or not this was a drag action.
                    float deltaX = touchDownX - event.getRawX();
                    float deltaY = touchDownY - event.getRawY();
                    // pressed turns false only once, so the enlarge and the overlay fade-in happen
                    // on the first move past the slop.
                    if (HoverService.hypot(deltaX, deltaY) > slop) {
                        // The press became a drag: enlarge the item and show the overlay.
                        pressed = false;

                        animateScaleTo(1.125f);
                        hoverService.animateVisibility(true, 470L);
                    }
                }

                // The item follows the finger from the first move, even while still within the
                // slop.
                Rect screenBounds = hoverService.getScreenBounds();
                hoverService.clampX(layoutParams, imageView, screenBounds,
                        initialOffsetX + (int) (event.getRawX() - touchDownX));
                hoverService.clampY(layoutParams, imageView, screenBounds,
                        initialOffsetY + (int) (event.getRawY() - touchDownY));

                hoverService.windowManager.updateViewLayout(imageView, hoverService.updateHoverPosition(dragController, true));
                break;
        }
        return false;
    }

    /**
     * Ends a gesture. It reads the release velocity in pixels per millisecond, frees the tracker,
     * then snaps to an edge and fades the overlay out over the slide's duration. It needs the
     * tracker from ACTION_DOWN.
     */
    private void cancel() {
        velocityTracker.computeCurrentVelocity(1);
        float vX = velocityTracker.getXVelocity();
        float vY = velocityTracker.getYVelocity();
        velocityTracker.recycle();
        velocityTracker = null;

        long duration = snapToEdge(vX, vY);
        hoverService.animateVisibility(false, duration);
    }

    @Override
    public void remove() {
        hoverService.windowManager.removeView(imageView);
        hoverService.hoverItems.remove(dragController);
        hide();
        hoverService.animateVisibilityThen(false, 470L,
                new IdleStopRunnable(this));
    }
}
