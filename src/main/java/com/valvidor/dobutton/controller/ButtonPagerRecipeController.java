/*
 * Controls one page of the recipe pager: a title and a large DO button for one recipe, an optional
 * first-run hint with a dimming shield, and a circle image used for the press animation.
 * bindRecipe loads the recipe, derives the channel color, sets the title and wires the button,
 * which posts ButtonCircleRunnable to build the circle after layout. A release inside the button
 * plays that circle outward, and DoPressAnimatorListener then fetches a label and reports the
 * press. Helper classes in this package read the package-visible fields doButton, circleImage,
 * recipeId, textColor and nuxShown directly.
 */
package com.valvidor.dobutton.controller;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.valvidor.dobutton.R;
import com.valvidor.dobutton.circle.CircleDrawable;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.DisplayUtils;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.dolib.controller.PagerRecipeController;
import com.valvidor.lib.dolib.view.AnimatedButton;
import com.valvidor.lib.dolib.view.ButtonPressListener;
import com.valvidor.lib.dolib.view.RelativePosition;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.views.AutoResizeTextView;

public class ButtonPagerRecipeController extends PagerRecipeController implements ButtonPressListener {
  private AutoResizeTextView titleView;
  AnimatedButton doButton;
  ImageView circleImage;

  String recipeId;
  /**
   * Channel color set by bindRecipe. It is also the circle's paint color and the value
   * getTextColor returns.
   */
  int textColor;
  /**
   * Set by startNux. The press animation hides the hint text only when this is true.
   */
  boolean nuxShown = false;

  public ButtonPagerRecipeController(Context context, boolean showNux) {
    super(context);
    setContentView(LayoutInflater.from(this.context).inflate(R.layout.controller_button_pager_recipe, null));

    doButton = (AnimatedButton) findView(R.id.do_button);

    // Push button up so that is centered at 1/3 of the screen height
    int bottomTransform = (int) (DisplayUtils.getScreenHeight(this.context) / 3f -
        this.context.getResources().getDimensionPixelSize(R.dimen.button_diameter) / 2);
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) doButton.getLayoutParams();
    // Only a positive offset is applied. For example, screen height 1920 and diameter 240 give 640
    // - 120 = 520.
    if (bottomTransform > 0) {
      layoutParams.bottomMargin = bottomTransform;
    }
    doButton.setLayoutParams(layoutParams);

    // Posted so the hint starts after the content view is attached. startNux then waits another
    // 300 ms before showing the text.
    if (showNux) getContentView().post(new NuxStartRunnable(this));

    circleImage = (ImageView) findView(R.id.circle_image_view);
    // Hidden until a press animation starts; DoPressAnimatorListener shows it and hides it again.
    circleImage.setVisibility(View.GONE);
  }

  @Override
  public void bindRecipe(String recipeId) {
    // A null id leaves the earlier binding and its fields untouched.
    if (recipeId != null) {
      this.recipeId = recipeId;
      PersonalRecipe recipe = PersonalRecipeDao.getRecipe(recipeId);
      Channel channel = Channels.findChannel(recipe.actionChannelId);
      textColor = AppUtils.channelColorWithDefault(channel, context);
      updateTitle(recipe.name, textColor);
      setupDoButton(channel);
    }
  }

  @Override
  public String getRecipeId() {
    return recipeId;
  }

  @Override
  public int getTextColor() {
    return textColor;
  }

  @Override
  public void fadeInTitle(int durationMillis) {
    // Cancelling first stops a fade still running in the opposite direction, so the newest request
    // wins.
    titleView.animate().cancel();
    titleView.animate().alpha(1f).setDuration(durationMillis).start();
  }

  @Override
  public void fadeOutTitle(int durationMillis) {
    titleView.animate().cancel();
    titleView.animate().alpha(0f).setDuration(durationMillis).start();
  }

  @Override
  public void animateSelected(boolean selected, int animationDuration) {
    // Read before any running animator is cancelled, so the new animation starts from the scale
    // currently shown.
    float originalScale = doButton.getScaleX();

    final float finalScale;
    final long delay;
    // Selected pages grow to full size after a 400 ms delay. Unselected pages shrink to 0.8 at
    // once, matching getUnselectedScale.
    if (selected) {
      finalScale = 1.0F;
      delay = 400L;
    } else {
      finalScale = 0.8F;
      delay = 0L;
    }

    // Skips all work when both axes are already at the target.
    if (doButton.getScaleX() != finalScale || doButton.getScaleY() != finalScale) {
      // A zero duration jumps straight to the target scale without creating an animator.
      if (animationDuration == 0) {
        doButton.setScaleX(finalScale);
        doButton.setScaleY(finalScale);
      } else {
        // The tag holds the last scale animator, so a new change cancels the old one before it can
        // keep writing scale values.
        if (doButton.getTag() != null) {
          ((ValueAnimator) doButton.getTag()).cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(originalScale, finalScale);
        animator.addUpdateListener(new ButtonScaleListener(this));
        animator.setStartDelay(delay);
        animator.start();
        // Need this to be retrievable
        doButton.setTag(animator);
      }
    }
  }

  /**
   * Called through NuxStartRunnable. It marks the hint as shown and schedules NuxTextRunnable 300
   * ms later.
   */
  final void startNux() {
    nuxShown = true;
    getContentView().postDelayed(new NuxTextRunnable(this), 300);
  }

  @Override
  public void showNuxShield(int duration) {
    // Show the nux shield here
    final View nuxShield = findView(R.id.button_pager_recipe_nux_shield);
    nuxShield.setVisibility(View.VISIBLE);
    // First fade it in
    final ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(nuxShield, "alpha", 0f, 0.9f);
    // The shield fades to 0.9 alpha, not full opacity. NuxShieldAnimatorListener adds the click
    // listener only when the fade ends.
    fadeInAnimator.setDuration(duration);
    fadeInAnimator.addListener(new NuxShieldAnimatorListener(this, nuxShield, duration));
    fadeInAnimator.start();
  }

  @Override
  public void fadeOutNuxText(int duration) {
    // Fade whatever text there is out
    findView(R.id.button_pager_recipe_nux_button_text).animate().alpha(0f).setDuration(duration).start();
  }

  @Override
  public void hideNuxShield(int duration) {
    final View shieldView = findView(R.id.button_pager_recipe_nux_shield);
    // Made unclickable before fading. ShieldFadeListener sets it GONE at the end.
    shieldView.setClickable(false);
    final Animation fadeOutAnimator = new AlphaAnimation(0.9f, 0.0f);
    fadeOutAnimator.setDuration(duration);
    // fillAfter keeps the shield drawn at the final transparent alpha until its visibility is
    // changed.
    fadeOutAnimator.setFillAfter(true);
    fadeOutAnimator.setAnimationListener(new ShieldFadeListener(this, shieldView));
    shieldView.startAnimation(fadeOutAnimator);
  }

  @Override
  public float getUnselectedScale() {
    return .8f;
  }

  @Override
  public void onRelease(RelativePosition state) {
    // Only a release inside the button plays the circle, and the label is fetched when that
    // animation ends. A release anywhere else asks the listener for a label at once.
    if (state.equals(RelativePosition.WITHIN)) {
      // Relies on ButtonCircleRunnable, posted by setupDoButton, having installed this drawable.
      CircleDrawable circleDrawable = (CircleDrawable) circleImage.getDrawable();
      circleDrawable.animateOut(300, new DoPressAnimatorListener(this, state));
    } else {
      listener.getLabel(state);
    }
  }

  @Override
  public void onDrag(RelativePosition state) {
  }

  @Override
  public void onPress() {
    listener.load();
  }

  @Override
  public View getButtonView() {
    return doButton;
  }

  @Override
  public View getTitleView() {
    return titleView;
  }

  private void updateTitle(String recipeName, int color) {
    // The title view is looked up and given its two text sizes only on the first bind; later binds
    // reuse it.
    if (titleView == null) {
      titleView = (AutoResizeTextView) getContentView().findViewById(R.id.button_pager_recipe_name);
      titleView.setTextDimenSizes(new int[]{R.dimen.button_recipe_title_size_normal,
          R.dimen.button_recipe_title_size_small});
    }

    titleView.setText(recipeName);
    titleView.setTextColor(color);
  }

  private void setupDoButton(Channel actionChannel) {
    doButton.setChannel(actionChannel);
    doButton.setClickable(false);
    doButton.addButtonListener(this);

    // Posted so the circle is built after layout, when the button's position and width are known.
    circleImage.post(new ButtonCircleRunnable(this));
  }
}
