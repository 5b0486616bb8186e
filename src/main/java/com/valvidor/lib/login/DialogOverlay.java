/*
 * Dims a parent ViewGroup and centers a given dialog view over it, fading the whole overlay in and
 * out. The constructor builds the view tree once. show attaches it to the parent if needed and
 * fades it in. hide notifies the listener and fades it out, and RemoveOnAnimationEndListener
 * detaches the tree when that fade ends. The shown flag makes a second show without a hide in
 * between, or the reverse, do nothing, and show must undo any pending fade-out.
 */
package com.valvidor.lib.login;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvidor.lib.ColorRes;
import com.valvidor.lib.Dimens;

public class DialogOverlay extends ViewController {

    /**
     * Package-visible so the end-of-fade listener can remove the overlay from it.
     */
    final ViewGroup parent;

    private DismissCallback listener;
    private boolean shown;
    private ValueAnimator fadeOut;

    public DialogOverlay(Context context, ViewGroup targetView, View dialog, boolean addPadding) {
        parent = targetView;
        listener = null;
        FrameLayout.LayoutParams matchParentLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        contentLp.gravity = Gravity.CENTER;

        // Full-size dimmed root; taps on it outside the dialog call hide.
        final FrameLayout currentRoot = new FrameLayout(context);
        currentRoot.setLayoutParams(matchParentLp);
        currentRoot.setBackgroundResource(ColorRes.semi_transparent_black);
        currentRoot.setOnClickListener(new OverlayDismissListener(this));

        final FrameLayout content = new FrameLayout(context);
        content.setLayoutParams(contentLp);

        if (addPadding) {
            Resources r = context.getResources();
            int sidePadding = r.getDimensionPixelSize(Dimens.dialog_side_padding);
            int vPadding = r.getDimensionPixelSize(Dimens.dialog_top_bottom_padding);
            content.setPadding(sidePadding, vPadding, sidePadding, vPadding);
        }

        // An empty click listener makes the wrapper take taps on the dialog and its padding, so
        // they never reach the root and close the overlay.
        content.setOnClickListener(new OverlayConsumeClickListener(this));
        content.addView(dialog);
        currentRoot.addView(content);

        setContentView(currentRoot);

        shown = false;
    }

    public final void setListener(DismissCallback listener) {
        this.listener = listener;
    }

    public final void show() {
        if (!shown) {
            shown = true;
            // Listeners are removed before cancel because cancel still fires onAnimationEnd, which
            // would otherwise detach the view that is being shown again.
            if (fadeOut != null) {
                fadeOut.removeAllListeners();
                fadeOut.removeAllUpdateListeners();
                fadeOut.cancel();
                fadeOut = null;
            }
            if (getContentView().getParent() == null) {
                parent.addView(getContentView());
            }

            ValueAnimator fadeIn = ValueAnimator.ofFloat(0, 1);
            fadeIn.addUpdateListener(new FadeInUpdateListener(this));
            fadeIn.setDuration(DURATION_MS);
            fadeIn.start();
        }
    }

    public final void hide() {
        if (shown) {
            shown = false;
            // The listener hears of the dismissal right away, before the 350 ms fade finishes.
            if (listener != null) {
                listener.onDismiss();
            }

            fadeOut = ValueAnimator.ofFloat(1, 0);
            fadeOut.addUpdateListener(new FadeOutUpdateListener(this));
            fadeOut.addListener(new RemoveOnAnimationEndListener(this));
            fadeOut.setDuration(DURATION_MS);
            fadeOut.start();
        }
    }

    /**
     * Length in milliseconds of both the fade-in and the fade-out.
     */
    private static final int DURATION_MS = 350;

}
