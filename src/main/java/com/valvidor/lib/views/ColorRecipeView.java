/*
 * Fills a recipe view's containers with solid colors clipped to rounded corners, and supplies the
 * layout and view IDs its base class asks for. applyAttributes reads a corner radius, builds three
 * shapes from it and looks up the two if-then containers. setIfThenColors and setDoColor wrap
 * those shapes in new ShapeDrawables of the given color, so they rely on applyAttributes having
 * run first.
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
import com.valvidor.lib.Styleables;

/**
 * Recipe view to support any solid color as background.
 */
public class ColorRecipeView extends AbsColorRecipeView {

	protected RoundRectShape triggerShape;
	protected RoundRectShape actionShape;
	protected RoundRectShape doShape;
	protected View triggerContainerView;
	protected View actionContainerView;
	protected float cornerRadius;

	public ColorRecipeView(Context context) {
		super(context);
	}

	public ColorRecipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColorRecipeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int getLayout() {
		return LayoutIds.view_color_recipe;
	}

	@Override
	protected int getIfThenContainer() {
		return IdResources.color_recipe_if_then_container;
	}

	@Override
	protected int getIfThenTriggerIcon() {
		return IdResources.color_recipe_if_then_recipe_trigger_icon;
	}

	@Override
	protected int getIfThenActionIcon() {
		return IdResources.color_recipe_if_then_recipe_action_icon;
	}

	@Override
	protected int getDoContainer() {
		return IdResources.color_recipe_do_container;
	}

	@Override
	protected int getDoActionIcon() {
		return IdResources.color_recipe_do_icon;
	}

	@Override
	protected int getDoAppIcon() {
		return IdResources.color_recipe_do_app_icon;
	}

	protected int getIfThenTriggerContainer() {
		return IdResources.color_recipe_if_then_recipe_trigger_container;
	}

	protected int getIfThenActionContainer() {
		return IdResources.color_recipe_if_then_recipe_action_container;
	}

	@Override
	protected void applyAttributes(AttributeSet attrs) {
		// Without XML attributes the radius is 0, so every shape gets square corners.
		if (attrs == null) {
			cornerRadius = 0;
		} else {
			// read in attributes from xml
			TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
					Styleables.DetailRecipeView, 0, 0);
			try {
				// getDimensionPixelSize rounds to whole pixels and falls back to 0 when the
				// attribute is absent; recycle sits in finally so the TypedArray is returned even
				// if reading throws.
				cornerRadius = a.getDimensionPixelSize(Styleables.DetailRecipeView_cornerRadius, 0);
			} finally {
				a.recycle();
			}
		}

		// The pairs are x and y radii for top-left, top-right, bottom-right and bottom-left,
		// passed as outer radii; with radius 8 this is {8,8,0,0,0,0,8,8}, which rounds only the
		// left side.
		float[] innerRadii = { cornerRadius, cornerRadius, 0, 0, 0, 0,
		                       cornerRadius, cornerRadius };
		triggerShape = new RoundRectShape(innerRadii, null, null);

		// Mirrors the trigger shape, with the right side rounded and the left side square.
		float[] innerRadii2 = { 0, 0, cornerRadius, cornerRadius, cornerRadius,
		                        cornerRadius, 0, 0 };
		actionShape = new RoundRectShape(innerRadii2, null, null);

		// These stay null until applyAttributes runs, and setIfThenColors dereferences them.
		triggerContainerView = findViewById(getIfThenTriggerContainer());
		actionContainerView = findViewById(getIfThenActionContainer());

		float[] innerRadii3 = { cornerRadius, cornerRadius, cornerRadius,
		                        cornerRadius, cornerRadius, cornerRadius,
		                        cornerRadius, cornerRadius };

		doShape = new RoundRectShape(innerRadii3, null, null);

	}

	@Override
	protected void setIfThenColors(int trigger, int ifThenBackground, int action) {
		// The shapes are shared, but each call gives each container its own drawable and paint
		// color: ifThenBackground on the trigger side and action on the action side.
		ShapeDrawable sd = new ShapeDrawable(triggerShape);
		sd.getPaint().setColor(ifThenBackground);
		triggerContainerView.setBackgroundDrawable(sd);

		ShapeDrawable sd2 = new ShapeDrawable(actionShape);
		sd2.getPaint().setColor(action);
		actionContainerView.setBackgroundDrawable(sd2);
	}

	@Override
	protected void setDoColor(int color) {
		ShapeDrawable sd3 = new ShapeDrawable(doShape);
		sd3.getPaint().setColor(color);
		// doContainerView is inherited, and doShape rounds all four corners.
		doContainerView.setBackgroundDrawable(sd3);
	}

}
