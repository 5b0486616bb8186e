/*
 * Animates an EmptyDoCardView in and out by feeding animated values to listener classes that
 * update the card and its plus icon. Expand runs a value from 0 to half the card height, then a
 * second from half the height to half the width plus an offset. Collapse plays the reverse ranges
 * in reverse order. resetCard returns the card to the blank state both sequences start from.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.views.recipe.EmptyDoCardView;
import com.valvidor.lib.views.EaseOutQuintInterpolator;

/**
 * Encapsulates the animations of the {@link EmptyDoCardView}.
 */
public class EmptyCardAnimator {

    protected final EmptyDoCardView card;
    protected final ImageView plusIcon;

    public EmptyCardAnimator(EmptyDoCardView card) {
        this.card = card;
        plusIcon = this.card.getPlusIconView();
    }

    public View getView() {
        return card;
    }

    /**
     * Starts the initial card animation.
     *
     * @param delay startDelay
     */
    public void animateExpand(int delay) {
        // Reads the card's size when called, so it needs a laid-out card. E.g. height 200, width
        // 600 and offset 16 (doubled to 32 on Lollipop+): the first value runs 0 to 100, the
        // second 100 to 332.
        ValueAnimator scaleInAnimation = ValueAnimator.ofInt(0, card.getHeight() / 2);
        scaleInAnimation.addUpdateListener(new ScaleInUpdater(this));
        scaleInAnimation.setDuration(300);

        int yOffset = card.getResources().getDimensionPixelSize(Dimens.do_card_expand_offset);
        if (AppUtils.isLollipopOrLater()) {
            yOffset = yOffset * 2;
        }
        ValueAnimator expandCircleAnimation = ValueAnimator.ofInt(card.getHeight() / 2, card.getWidth() / 2 + yOffset);
        expandCircleAnimation.addUpdateListener(new OffsetUpdater(this));
        expandCircleAnimation.setInterpolator(new EaseOutQuintInterpolator());
        expandCircleAnimation.setDuration(300);
        expandCircleAnimation.addListener(new BackgroundAlphaEndListener(this));

        // Before Lollipop the card background is faded in separately
        ValueAnimator backgroundFadeAnimation = null;
        // Pre-Lollipop, the fade starts together with the second animation (after the 300 ms first
        // step) plus 170 ms, then completes within 1 ms.
        if (!AppUtils.isLollipopOrLater()) {
            backgroundFadeAnimation = ValueAnimator.ofFloat(0, 1);
            backgroundFadeAnimation.addUpdateListener(new FadeUpdater(this));
            backgroundFadeAnimation.setStartDelay(170);
            backgroundFadeAnimation.setDuration(1);
        }

        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = set.play(expandCircleAnimation).after(scaleInAnimation);
        if (backgroundFadeAnimation != null) {
            builder.with(backgroundFadeAnimation);
        }
        set.setStartDelay(delay);
        set.start();
    }

    /**
     * Starts the close card animation.
     *
     * @param delay start delay
     */
    public void animateCollapse(int delay) {
        // The set's 150 ms duration overrides both animators'. After the set delay, the shrink
        // waits its own 150 ms, runs 150 ms, then the scale-out runs 150 ms, about 450 ms in all.
        ValueAnimator collapseCircleAnimator = ValueAnimator.ofInt(card.getWidth() / 2, card.getHeight() / 2);
        collapseCircleAnimator.addUpdateListener(new ProgressOffsetUpdater(this));
        collapseCircleAnimator.addListener(new OverlayStartListener(this));
        collapseCircleAnimator.setInterpolator(new AccelerateInterpolator());
        collapseCircleAnimator.setStartDelay(150);

        ValueAnimator scaleOutAnimation = ValueAnimator.ofInt(card.getHeight() / 2, 0);
        scaleOutAnimation.addUpdateListener(new ScaleOutUpdater(this));

        AnimatorSet set = new AnimatorSet();
        set.play(collapseCircleAnimator).before(scaleOutAnimation);
        set.setStartDelay(delay);
        set.setDuration(150);
        set.start();
    }

    /**
     * Zero radius, zero icon scale, transparent background and an opaque paint color at full
     * alpha; invalidate redraws the card in this state.
     */
    public void resetCard() {
        card.setRadius(0f);
        plusIcon.setScaleX(0);
        plusIcon.setScaleY(0);
        card.getBackground().setAlpha(0);
        card.setPaintColor(card.getResources().getColor(ColorResources.overlay_empty_background_opaque));
        card.setPaintAlpha(255);
        card.invalidate();
    }
}
