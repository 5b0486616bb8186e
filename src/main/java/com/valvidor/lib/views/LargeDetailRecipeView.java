/*
 * A large recipe detail card. The trigger and action icon boxes get colored backgrounds with a
 * rounded outer top corner. The bottom container gets a light gray background rounded at both
 * bottom corners, and both icons are loaded from URLs through ImageLoader. applyAttributes reads
 * the radius, finds the views and builds the shapes, and applyIconsAndColors relies on all of
 * those. The id getters tell the base class which views hold the name, username, counts and
 * favorite icon.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.valvidor.lib.ColorRes;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.StyleableIds;
import com.valvidor.lib.image.ImageLoader;

public class LargeDetailRecipeView extends AbsDetailRecipeView {

  private float cornerRadius = 0;
  private View triggerIconContainer;
  private ImageView triggerIcon;
  private View actionIconContainer;
  private ImageView actionIcon;
  private RoundRectShape triggerCornerShape;
  private RoundRectShape actionCornerShape;

  public LargeDetailRecipeView(Context context) {
    super(context);
  }

  public LargeDetailRecipeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LargeDetailRecipeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void applyAttributes(AttributeSet attrs) {
    // The radius is read only while it is still 0, so a later call keeps the first value. With no
    // attribute, or a value of 0, it stays 0 and the corners are square.
    if (attrs != null && cornerRadius == 0) {
      TypedArray ta = getContext().getTheme()
          .obtainStyledAttributes(attrs, StyleableIds.DetailRecipeView, 0, 0);
      try {
        cornerRadius = ta.getDimensionPixelSize(StyleableIds.DetailRecipeView_cornerRadius, 0);
      } finally {
        ta.recycle();
      }
    }

    triggerIconContainer = findViewById(IdResources.large_detail_recipe_trigger_icon_container);
    triggerIcon = (ImageView) findViewById(IdResources.large_detail_recipe_trigger_icon);
    actionIconContainer = findViewById(IdResources.large_detail_recipe_action_icon_container);
    actionIcon = (ImageView) findViewById(IdResources.large_detail_recipe_action_icon);
    // Radii go as x,y pairs clockwise from the top-left, and only the top-left is rounded here.
    float[] triggerRadii = {
        cornerRadius, cornerRadius, 0, 0, 0, 0, 0, 0
    };
    triggerCornerShape = new RoundRectShape(triggerRadii, null, null);
    // Only the top-right corner is rounded.
    float[] actionRadii = {
        0, 0, cornerRadius, cornerRadius, 0, 0, 0, 0
    };
    actionCornerShape = new RoundRectShape(actionRadii, null, null);
    // Both bottom corners are rounded and the top corners stay square.
    float[] bottomContainerCorners = {
        0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius
    };
    RoundRectShape bottomCornerShape = new RoundRectShape(bottomContainerCorners, null, null);
    ShapeDrawable bottomContainerBg = new ShapeDrawable(bottomCornerShape);
    bottomContainerBg.getPaint().setColor(getResources().getColor(ColorRes.ifttt_gray_light));
    ColorUtils.setBackgroundCompat(findViewById(
        IdResources.large_detail_recipe_bottom_container), bottomContainerBg);
  }

  @Override
  protected int getLayout() {
    return LayoutIds.view_detail_recipe_large;
  }

  @Override
  protected int getRecipeNameId() {
    return IdResources.large_detail_recipe_name;
  }

  @Override
  protected int getUsernameId() {
    return IdResources.large_detail_recipe_username;
  }

  @Override
  protected int getUsedCountId() {
    return IdResources.large_detail_recipe_used_count;
  }

  @Override
  protected int getFavoritedCountId() {
    return IdResources.large_detail_recipe_favorited_count;
  }

  @Override
  protected int getFavoriteIconId() {
    return IdResources.large_detail_recipe_favorite_icon;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void applyIconsAndColors(String triggerIconUrl, int triggerColor, String actionIconUrl,
                                     int actionColor) {
    // Each call builds new drawables, so each container gets its own paint while the shapes are
    // shared.
    ShapeDrawable triggerShape = new ShapeDrawable(triggerCornerShape);
    triggerShape.getPaint().setColor(triggerColor);
    ColorUtils.setBackgroundCompat(triggerIconContainer, triggerShape);
    ImageLoader.load(getContext(), triggerIcon, triggerIconUrl);

    ShapeDrawable actionShape = new ShapeDrawable(actionCornerShape);
    actionShape.getPaint().setColor(actionColor);
    ColorUtils.setBackgroundCompat(actionIconContainer, actionShape);
    ImageLoader.load(getContext(), actionIcon, actionIconUrl);
  }

  /**
   * Does nothing: this view uses neither argument.
   */
  @Override
  protected void bindNameAndColor(String color, int favoritedCount) {}
}
