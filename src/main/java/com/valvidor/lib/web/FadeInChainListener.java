/*
 * Chains the second half of the crossfade once the loading view has faded out.
 */
package com.valvidor.lib.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

class FadeInChainListener extends AnimatorListenerAdapter {
    final CrossfadeTask crossfade;
    final ObjectAnimator fadeIn;

    FadeInChainListener(final CrossfadeTask crossfade, final ObjectAnimator fadeIn) {
        this.crossfade = crossfade;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The web view is revealed only if it is still INVISIBLE and the error view is not
        // VISIBLE; otherwise the crossfade ends here.
        if (crossfade.hybridView.webView.getVisibility() == View.INVISIBLE && crossfade.hybridView.errorView.getVisibility() != View.VISIBLE) {
            crossfade.hybridView.webView.setVisibility(View.VISIBLE);
            fadeIn.setDuration(170);
            fadeIn.start();
        }
        else {
            // Without this reset, animating would stay true and every later crossfade would be
            // skipped.
            crossfade.hybridView.animating = false;
        }
    }
}
