package com.valvidor.lib.dolib.controller.intro;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.controller.RecipeDoCardController;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;

/**
 * The first screen after sign-in: the current recipe's card over a shield, with a picture and a
 * continue button. Continuing (or, where the subclass says so, a short wait) animates the card
 * away and reveals the overlay; then the tutorial view is removed and the listener told.
 */
public class PostNuxController implements Animator.AnimatorListener {
    protected final Context context;
    protected final ViewGroup contentLayout;
    protected final View overlayView;
    protected final PostNuxDismissListener dismissListener;
    protected final View nuxView;
    public final View continueButton;
    public final ImageView postNuxImage;
    public final RecipeDoCardController cardController;

    public PostNuxController(Context context, ViewGroup contentLayout, View overlay, PostNuxDismissListener dismissListener) {
        this.context = context;
        this.contentLayout = contentLayout;
        this.overlayView = overlay;
        this.dismissListener = dismissListener;
        nuxView = LayoutInflater.from(context).inflate(LayoutRes.controller_post_nux_recipe, contentLayout, false);
        continueButton = nuxView.findViewById(ResourceIds.continue_btn);
        postNuxImage = (ImageView) nuxView.findViewById(ResourceIds.post_nux_img);
        cardController = new RecipeDoCardController((RecipeDoCardView) nuxView.findViewById(ResourceIds.animated_recipe_card));
    }

    public void animateIn() {
        String recipeId = AppPreferences.getCurrentRecipe(context);
        if (recipeId != null) {
            cardController.bindPersonalRecipe(recipeId, false);
        }
        overlayView.setAlpha(0f);
        contentLayout.addView(nuxView);
        nuxView.setAlpha(0f);
        nuxView.animate().alpha(1f).setDuration(300).start();
        if (shouldAutoAdvance()) {
            nuxView.postDelayed(new AdvanceRunnable(this), 1500);
        } else {
            continueButton.setOnClickListener(new ContinueClickListener(this));
        }
    }

    protected boolean shouldAutoAdvance() {
        return false;
    }

    /**
     * Fades the tutorial out and the overlay in; this controller hears the end.
     */
    protected void animateCardToButton() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(nuxView, "alpha", 0f), ObjectAnimator.ofFloat(overlayView, "alpha", 1f));
        set.setDuration(300);
        set.addListener(this);
        set.start();
    }

    protected View getBackgroundView() {
        return nuxView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        continueButton.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        overlayView.setAlpha(1f);
        contentLayout.removeView(nuxView);
        dismissListener.onDismissed();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
