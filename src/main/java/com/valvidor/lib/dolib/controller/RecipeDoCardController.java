/*
 * Tints and binds a recipe card from a channel or recipe, and animates it between a compact and an
 * expanded shape. expandCard and collapseCard each build an AnimatorSet on their first call and
 * cache it. Later calls cancel the opposite set if it is running and restart the cached one. The
 * widths and heights read on that first call fix the animation ranges, so the card should be laid
 * out by then. Per-frame work is done by listener objects that receive this controller.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.animation.AccelerateInterpolator;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.SharedRecipe;
import com.valvidor.lib.views.EaseOutQuintInterpolator;

/**
 * Controls the view logic around a {@link RecipeDoCardView}.
 */
public class RecipeDoCardController extends RecipeCardBinder {
    /**
     * Set through setCallback. It is package-visible, so classes in this package holding the
     * controller can read it.
     */
    ToggleCallback callback;

    /**
     * Created by the first expandCard call and restarted on later calls, so the sizes captured
     * then stay in effect.
     */
    AnimatorSet expandAnimator;
    /**
     * Created by the first collapseCard call and reused in the same way as expandAnimator.
     */
    private AnimatorSet collapseAnimator;

    public RecipeDoCardController(RecipeDoCardView view) {
        super(view);
    }

    @Override
    public void bindSharedRecipe(SharedRecipe sharedRecipe) {
        applyChannelColor(sharedRecipe.actionChannelId);
        bindSharedRecipeFields(sharedRecipe);
    }

    /**
     * Loads the recipe from PersonalRecipeDao by id, tints the card from its action channel, then
     * hands off to the overload that takes the recipe object.
     */
    public void bindPersonalRecipe(String personalRecipeId, boolean animate) {
        final PersonalRecipe personalRecipe = PersonalRecipeDao.getRecipe(personalRecipeId);
        applyChannelColor(personalRecipe.actionChannelId);
        bindPersonalRecipe(personalRecipe, animate);
    }

    @Override
    public void setChannel(Channel channel) {
        cardView.setPaintColor(AppUtils.parseColorWithDefault(channel.brandColor, cardView.getContext()));
        bindChannel(channel);
    }

    @Override
    public void setChannelId(String channelId) {
        // Looks the channel up by id, then applies the same tint and binding as setChannel.
        final Channel channel = Channels.findChannel(channelId);
        cardView.setPaintColor(AppUtils.parseColorWithDefault(channel.brandColor, cardView.getContext()));
        bindChannel(channel);
    }

    /**
     * Only tints the card; no other channel field is bound here.
     */
    protected final void applyChannelColor(String channelId) {
        final Channel channel = Channels.findChannel(channelId);
        cardView.setPaintColor(AppUtils.parseColorWithDefault(channel.brandColor, cardView.getContext()));
    }

    public void moveVertically(float offset) {
        cardView.setTranslationY(offset);
    }

    public void setScale(float scale) {
        applyScaleX(scale);
        applyScaleY(scale);
    }

    public void applyScaleX(float scaleX) {
        cardView.setScaleX(scaleX);
    }

    public void applyScaleY(float scaleY) {
        cardView.setScaleY(scaleY);
    }

    /**
     * Passes false, so a newly built animator includes the icon-scaling step.
     */
    public void expandAfter(int delayInMs) {
        expandCard(delayInMs, false);
    }

    public void expandCard(int delayInMs, boolean iconAlreadyAnimated) {
        // Once built, the set is reused. A running collapse is cancelled, and the expansion starts
        // only if it is not already running, so calls made while it plays are ignored along with
        // their delay.
        if (expandAnimator != null) {
            if (collapseAnimator != null && collapseAnimator.isRunning()) {
                collapseAnimator.cancel();
            }
            if (!expandAnimator.isRunning()) {
                expandAnimator.setStartDelay(delayInMs);
                expandAnimator.start();
            }
        } else {
            final EaseOutQuintInterpolator easeOutQuintInterpolator = new EaseOutQuintInterpolator();
            // Horizontal shift that centers the icon. For a card 400 wide with an icon 80 wide at
            // left 16: (400 - 80) / 2 - 16 = 144. The integer division happens before the float
            // conversion.
            final float moveToPosition = (cardView.getWidth() - channelIconView.getWidth()) / 2 - channelIconView.getLeft();

            final ValueAnimator expandScaleAnimator;

            // The radius jumps straight to half the height and the icon is forced to full scale,
            // so no scale step comes before the slide.
            if (iconAlreadyAnimated) {
                // keep it full size
                cardView.setRadius(cardView.getHeight() / 2);
                channelIconView.setScaleX(1f);
                channelIconView.setScaleY(1f);
                expandScaleAnimator = null; // no op
            } else {
                // Counts from 0 to half the card height over 250 ms; the set plays it before the
                // slide.
                expandScaleAnimator = ValueAnimator.ofInt(0, cardView.getHeight() / 2);
                expandScaleAnimator.setDuration(250);
                expandScaleAnimator.addUpdateListener(new ScaleUpdater(this));
            }

            final ValueAnimator slideTopAnimator;
            final Resources res = cardView.getResources();
            int extend = res.getDimensionPixelSize(Dimens.do_card_expand_offset);

            // On Lollipop and later, extend by four times the expand offset
            slideTopAnimator = ValueAnimator.ofInt(cardView.getHeight() / 2, cardView.getWidth() / 2 + (AppUtils.isLollipopOrLater() ? extend * 4 : extend));
            slideTopAnimator.addUpdateListener(new CardTranslationListener(this, moveToPosition));
            slideTopAnimator.addListener(new CardRevealEndListener(this));
            slideTopAnimator.setInterpolator(easeOutQuintInterpolator);
            slideTopAnimator.setDuration(250);

            final ValueAnimator fadeColor;
            // Before Lollipop, a 1 ms step delayed by 120 ms drives the background fade listener.
            if (!AppUtils.isLollipopOrLater()) {
                fadeColor = ValueAnimator.ofFloat(0, 1);
                fadeColor.addUpdateListener(new CardBackgroundFadeListener(this));
                fadeColor.setStartDelay(120);
                fadeColor.setDuration(1);
            } else {
                fadeColor = null;
            }

            // Overshoots from 0.8 to 1.05, then settles at 1, starting 100 ms after the set
            // begins.
            final ValueAnimator scaleZAxis = ValueAnimator.ofFloat(.8f, 1.05f, 1f);
            scaleZAxis.addUpdateListener(new ExpandUpdateListener(this));
            scaleZAxis.setStartDelay(100);
            scaleZAxis.setDuration(250);

            expandAnimator = new AnimatorSet();
            // The slide, the Z scale and any color step start together, after the icon scale step
            // when there is one.
            final AnimatorSet.Builder builder = expandAnimator.play(slideTopAnimator).with(scaleZAxis);
            if (fadeColor != null) {
                builder.with(fadeColor);
            }
            if (expandScaleAnimator != null) {
                builder.after(expandScaleAnimator);
            }
            expandAnimator.addListener(new HardwareLayerAnimatorListener(this));
            expandAnimator.setStartDelay(delayInMs);
            expandAnimator.start();
        }
    }

    public void collapseAfter(int delayInMs) {
        collapseCard(delayInMs, true);
    }

    public void collapseCard(int delayInMs, boolean iconAlreadyAnimated) {
        final Resources res = cardView.getResources();
        final int extend = res.getDimensionPixelSize(Dimens.do_card_expand_offset);
        // Start size is half the width plus the offset, doubled on Lollipop and later (width 400
        // and offset 10 give 220, or 210 before Lollipop). It becomes the radius at once, even
        // when a cached set is reused.
        final int topMargin = cardView.getWidth() / 2 + (AppUtils.isLollipopOrLater() ? extend * 2 : extend);
        cardView.setRadius(topMargin);

        // Same reuse rule as expandCard: a running expansion is cancelled, and a collapse that is
        // already running is left alone.
        if (collapseAnimator != null) {
            if (expandAnimator != null && expandAnimator.isRunning()) {
                expandAnimator.cancel();
            }
            if (!collapseAnimator.isRunning()) {
                collapseAnimator.setStartDelay(delayInMs);
                collapseAnimator.start();
            }
        } else {
            final float moveToPosition = (cardView.getWidth() - channelIconView.getWidth()) / 2 - channelIconView.getLeft();

            final float targetBounce = .05f;
            final float targetAlpha = 0f;
            final float textScale = nameView.getScaleX();
            // title springs out and then shrinks back in
            final ValueAnimator iconBounceDown = ValueAnimator.ofFloat(textScale, textScale + targetBounce, Math.max(targetAlpha, textScale - .2f));
            iconBounceDown.addUpdateListener(new CollapseUpdateListener(this));
            iconBounceDown.setDuration(150);

            // Shrinks from the start size back to half the card height, accelerating over 150 ms.
            final ValueAnimator shrinkTransition = ValueAnimator.ofInt(topMargin, cardView.getHeight() / 2);
            shrinkTransition.addUpdateListener(new SlideUpdateListener(this, moveToPosition));
            shrinkTransition.addListener(new BackgroundResetListener(this));
            shrinkTransition.setInterpolator(new AccelerateInterpolator());
            shrinkTransition.setDuration(150);

            final ValueAnimator shrinkScaleAnimator = ValueAnimator.ofInt(cardView.getHeight() / 2, 0);
            shrinkScaleAnimator.addUpdateListener(new ScaleUpdateListener(this));
            shrinkScaleAnimator.setDuration(300);

            collapseAnimator = new AnimatorSet();
            // Order: the 150 ms bounce, then the 150 ms shrink, then, when iconAlreadyAnimated is
            // true, the 300 ms scale from half height down to 0. collapseAfter passes true.
            final AnimatorSet.Builder builder = collapseAnimator.play(shrinkTransition).after(iconBounceDown);
            // The shrink only plays when requested
            if (iconAlreadyAnimated) {
                builder.before(shrinkScaleAnimator);
            }
            collapseAnimator.addListener(new LayerAnimatorListener(this));
            collapseAnimator.setStartDelay(delayInMs);
            collapseAnimator.start();
        }
    }

    public void expand() {
        postExpand(false);
    }

    public void postExpand(final boolean showAnimation) {
        // Posting to the view's queue runs the setup later on the UI thread instead of inline.
        cardView.post(new CardRevealSetup(this, showAnimation));
    }

    public void setCallback(ToggleCallback callback) {
        this.callback = callback;
    }
}
