/*
 * Colors the trigger and action containers of a large recipe with rounded-corner shapes and fills
 * the view itself with a background color. applyAttributes reads the corner radius from the
 * DetailRecipeView attributes, builds the two shapes and looks up both containers. applyColors
 * dereferences those, so it needs applyAttributes to have run first. The other overrides hand the
 * base class the large layout and its view ids.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.StyleableIds;

public class LargeColorRecipeView extends AbsColorRecipeView {

  private View ifThenTriggerContainer;
  private View ifThenActionContainer;
  private RoundRectShape triggerCornerShape;
  private RoundRectShape actionCornerShape;

  public LargeColorRecipeView(Context context) {
    super(context);
  }

  public LargeColorRecipeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LargeColorRecipeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void applyAttributes(AttributeSet attrs) {
    // Without attributes the radius stays 0 and the corners are square.
    int cornerRadius = 0;
    if (attrs != null) {
      TypedArray ta = getContext().getTheme()
          .obtainStyledAttributes(attrs, StyleableIds.DetailRecipeView, 0, 0);
      try {
        cornerRadius = ta.getDimensionPixelSize(StyleableIds.DetailRecipeView_cornerRadius, 0);
      } finally {
        ta.recycle();
      }
    }

    // RoundRectShape takes x,y radius pairs clockwise from the top-left: top-left, top-right,
    // bottom-right, bottom-left. Here the top-left and bottom-left corners are rounded.
    float[] triggerRadii = {
        cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius
    };
    // With no inset and no inner radii the shape is filled solid.
    triggerCornerShape = new RoundRectShape(triggerRadii, null, null);
    // Only the top-right and bottom-right corners are rounded.
    float[] actionRadii = {
        0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0
    };
    actionCornerShape = new RoundRectShape(actionRadii, null, null);

    ifThenTriggerContainer = findViewById(IdResources.large_color_recipe_if_then_trigger_container);
    ifThenActionContainer = findViewById(IdResources.large_color_recipe_if_then_action_container);
  }

  @Override
  protected int getLayout() {
    return LayoutIds.view_color_recipe_large;
  }

  @Override
  protected int getIfThenContainer() {
    return IdResources.large_color_recipe_if_then_container;
  }

  @Override
  protected int getIfThenTriggerIcon() {
    return IdResources.large_color_recipe_if_then_trigger_icon;
  }

  @Override
  protected int getIfThenActionIcon() {
    return IdResources.large_color_recipe_if_then_action_icon;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void applyColors(int bg, int trigger, int action) {
    // A new drawable per call gives each container its own paint, while the shape is shared
    // between calls.
    ShapeDrawable triggerShape = new ShapeDrawable(triggerCornerShape);
    triggerShape.getPaint().setColor(trigger);
    ifThenTriggerContainer.setBackgroundDrawable(triggerShape);

    ShapeDrawable actionShape = new ShapeDrawable(actionCornerShape);
    actionShape.getPaint().setColor(action);
    ifThenActionContainer.setBackgroundDrawable(actionShape);

    // Fills this view behind both containers.
    setBackgroundColor(bg);
  }
}
