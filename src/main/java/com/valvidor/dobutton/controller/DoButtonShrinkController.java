package com.valvidor.dobutton.controller;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.dobutton.R;
import com.valvidor.lib.DisplayUtils;
import com.valvidor.lib.dolib.controller.intro.PostNuxController;
import com.valvidor.lib.dolib.controller.intro.PostNuxDismissListener;

/**
 * Post-NUX step that shrinks the card down to button size, then fades the overlay in; the set
 * reports back through this controller's animator listener.
 */
public class DoButtonShrinkController extends PostNuxController {

    public DoButtonShrinkController(Context context, ViewGroup contentLayout, View overlay, PostNuxDismissListener dismissListener) {
        super(context, contentLayout, overlay, dismissListener);
    }

    @Override protected boolean shouldAutoAdvance() {
        return true;
    }

    @Override protected void animateCardToButton() {
        ObjectAnimator fadeInOverlay = ObjectAnimator.ofFloat(overlayView, "alpha", 1f);

        // (card location) - (animated location)
        int cardTop = cardController.getView().getTop();
        int doButtonTop = context.getResources().getDimensionPixelSize(R.dimen.button_diameter);

        int permanentSize = context.getResources().getDimensionPixelSize(R.dimen.do_buttons_small_size);
        // Card offset that puts the button's center two thirds down the screen; e.g. screen 1800,
        // cardTop 300, permanentSize 100 gives 1200 - 300 - 50 = 850.
        int finalTop =
                Math.round(
                        DisplayUtils.getScreenHeight(context) * 2 / 3f // vertical alignment of center of card before animation
                                - cardTop // current distance of top of card
                                - permanentSize / 2f); // half of the final size of the button

        Drawable backgroundDrawable = getBackgroundView().getBackground();
        // Ratio of the small button size to the button_diameter dimension; the card scales from 1
        // to this value.
        float scaleEnd = ((float) permanentSize) / doButtonTop;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, scaleEnd);
        animator.addUpdateListener(new ShrinkUpdateListener(this, backgroundDrawable, finalTop));

        AnimatorSet set = new AnimatorSet();
        // The overlay fade starts only after the shrink has finished, not alongside it.
        set.play(animator).before(fadeInOverlay);

        set.addListener(this);
        // Delay in milliseconds before the whole set starts.
        set.setStartDelay(100);
        set.start();
    }

}
