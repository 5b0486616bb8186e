/*
 * Small overlay screen for the phone mock-up: a vertical, horizontally centred layout with a
 * tinted background and a mini toolbar whose close icon is tinted. computeLayoutSizes works out
 * the card size, the scale that fits a card into this view's width, and the spacing between scaled
 * cards. createCardView then builds recipe cards from those values, so it must run after
 * computeLayoutSizes. The scale and the selected card's coordinates are exposed through getters.
 */
package com.valvidor.lib.views.intro;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.DisplayUtils;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.DoIntroType;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.controller.RecipeDoCardPresenter;
import com.valvidor.lib.controller.intro.IntroCardDataFactory;
import com.valvidor.lib.controller.intro.RecipeCardData;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;

/**
 * This class encapsulates views for the overlay phone for the IFTTT intro page.
 */
public class DoIntroPhoneOverlay extends LinearLayout {

  View toolbarView;
  /**
   * getSelectedCardWindowCoordinates returns this as is; it is null until assigned.
   */
  Point selectedCardCoordinates;
  float cardScale;
  private float cardSpacing;
  private int recipeWidth;
  private int recipeHeight;

  public DoIntroPhoneOverlay(Context context) {
    super(context);
    initOverlay();
  }

  public DoIntroPhoneOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
    initOverlay();
  }

  public DoIntroPhoneOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initOverlay();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public DoIntroPhoneOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initOverlay();
  }

  public float getCardScaleFactor() {
    return cardScale;
  }

  public Point getSelectedCardWindowCoordinates() {
    return selectedCardCoordinates;
  }

  public void showToolbar() {
    // Show and hide do nothing while toolbarView is null, and INVISIBLE keeps the toolbar's space
    // in the layout.
    if (toolbarView != null) {
      toolbarView.setVisibility(View.VISIBLE);
    }
  }

  public void hideToolbar() {
    if (toolbarView != null) {
      toolbarView.setVisibility(View.INVISIBLE);
    }
  }

  private void initOverlay() {
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    setBackgroundResource(ColorResources.intro_do_phone_overlay_background);

    // Add mini toolbar
    View miniToolbar = createMiniToolbar(getContext());
    addView(miniToolbar);

    // Posting runs the runnable on the UI thread after construction; this matters because
    // computeLayoutSizes reads getWidth, which is 0 before the first layout.
    post(new OverlayLayoutRunnable(this));
  }

  private View createMiniToolbar(Context context) {
    // Inflated without a parent, so the root's XML layout params are dropped and addView gives it
    // LinearLayout defaults.
    View miniToolbar = LayoutInflater.from(context).inflate(LayoutRes.view_intro_phone_overlay_mini_toolbar, null);
    Drawable closeDrawable = context.getResources().getDrawable(DrawableResources.ic_menu_close);
    PorterDuffColorFilter filter =
        new PorterDuffColorFilter(context.getResources().getColor(ColorResources.ifttt_black), PorterDuff.Mode.SRC_IN);
    // mutate() keeps the tint off other users of the same drawable, and SRC_IN colours the icon's
    // pixels while keeping their alpha.
    closeDrawable.mutate().setColorFilter(filter);
    ImageView closeButton = (ImageView) miniToolbar.findViewById(ResourceIds.intro_phone_overlay_mini_toolbar_close_button);
    closeButton.setImageDrawable(closeDrawable);
    return miniToolbar;
  }

  final void computeLayoutSizes(Context context) {
    Resources resources = context.getResources();
    int margin = resources.getDimensionPixelSize(Dimens.intro_example_recipe_margin);
    int screenWidth = DisplayUtils.getScreenWidth(context);
    boolean isTablet = AppUtils.isTablet(context);

    if (isTablet) {
      recipeWidth = context.getResources().getDimensionPixelSize(Dimens.intro_do_example_recipe_width);
    } else {
      recipeWidth = screenWidth - margin * 2;
    }

    recipeHeight = resources.getDimensionPixelSize(Dimens.do_card_height);

    int sidePadding = resources.getDimensionPixelSize(Dimens.intro_do_mini_phone_screen_recipe_side_padding);
    int mphoneWidth = getWidth();
    int availableWidth = mphoneWidth - sidePadding * 2;
    // Example: screen 1080 and margin 24 give a width of 1032; a 400 px view with 20 px side
    // padding leaves 360, so cardScale is about 0.349. With height 300 the scaled height is 104
    // and diff is -196, and spacing 16 makes cardSpacing -180, which pulls each scaled card up by
    // the height it lost.
    cardScale = (float) availableWidth / recipeWidth;
    int scaledHeight = (int) (cardScale * recipeHeight);
    int diff = scaledHeight - recipeHeight;
    int recipeSpacing = resources.getDimensionPixelSize(Dimens.intro_do_mini_phone_screen_recipe_spacing);
    cardSpacing = recipeSpacing + diff;
  }

  final View createCardView(Context context, DoIntroType introType, int position) {
    RecipeDoCardView recipeView = new RecipeDoCardView(context);
    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(recipeWidth, recipeHeight);
    recipeView.setLayoutParams(lp);
    RecipeDoCardPresenter recipeDoCardPresenter = new RecipeDoCardPresenter(recipeView);

    // Card 0 stays full size; each later card is scaled and shifted down by its position times
    // cardSpacing.
    if (position != 0) {
      recipeDoCardPresenter.getView().setScaleX(cardScale);
      recipeDoCardPresenter.getView().setScaleY(cardScale);
    }
    recipeDoCardPresenter.getView().setTranslationY(cardSpacing * position);
    RecipeCardData data = IntroCardDataFactory.create(introType, position);
    recipeDoCardPresenter.setName(data.title);
    recipeDoCardPresenter.setDescription(data.description);
    return recipeDoCardPresenter.getView();
  }
}
