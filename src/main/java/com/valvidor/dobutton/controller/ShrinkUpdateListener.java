/*
 * On each frame of the card shrink, applies the animated value as the card's scale and uses the
 * elapsed fraction to fade continueButton, postNuxImage and the background drawable while sliding
 * the card down toward offsetY.
 */
package com.valvidor.dobutton.controller;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

class ShrinkUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DoButtonShrinkController owner;
    final Drawable background;
    final int offsetY;

    ShrinkUpdateListener(DoButtonShrinkController owner, Drawable background, int offsetY) {
        this.owner = owner;
        this.background = background;
        this.offsetY = offsetY;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        owner.cardController.setScale(scale);

        float ratio = animation.getAnimatedFraction();
        // Fading at 1.1 times the fraction makes these items reach alpha 0 near fraction 0.91; at
        // fraction 0.5 the alpha is 0.45.
        float nuxTextAlpha = 1 - ratio * 1.1f;//make items disappear faster

        owner.continueButton.setAlpha(nuxTextAlpha);
        owner.postNuxImage.setAlpha(nuxTextAlpha);
        // Drawable alpha is an int from 0 to 255, so fraction 0.5 gives (int) 127.5 = 127.
        background.setAlpha((int) ((1 - ratio) * 255));

        // At fraction 1 the card has moved the full offsetY.
        owner.cardController.moveVertically(ratio * offsetY);
    }
};
