/*
 * Connects intro pager events to the activity's card. The card fades out on the last page and back
 * in elsewhere, and it steps forward or back as pages change. The keyboard is hidden when
 * scrolling settles, and two views are looked up by resource id for the pager to animate.
 */
package com.valvidor.lib.dolib.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.controller.onboarding.intro.IntroPagerHost;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;

class IntroDoCardCallbacks implements IntroPagerHost {

    final IntroActivity activity;

    IntroDoCardCallbacks(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotLastPage() {
        // Because the comparison is exact, the fade-in only restarts once an earlier onLastPage
        // fade has fully reached 0; a card at partial alpha is left alone.
        if (activity.card.getAlpha() == 0f) {
            activity.card.animate()
                    .alpha(1f)
                    .start();
        }
    }

    @Override
    public void onLastPage() {
        activity.card.animate()
                .alpha(0f)
                .start();
    }

    @Override
    public void onPageForward() {
        activity.card.moveForward();
    }

    @Override
    public void onPageBackward() {
        activity.card.moveBackward();
    }

    @Override
    public void onScrollSettled() {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from, so the step is
        // skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public ImageView acquireFlyingImage() {
        return (ImageView) activity.findViewById(ResourceIds.intro_do_animate_channel_icon);
    }

    @Override
    public RecipeDoCardView acquireRecipeCard() {
        return (RecipeDoCardView) activity.findViewById(ResourceIds.intro_do_recipe_card);
    }
}
