/*
 * Shows a recipe as either a two-part if-then row or a single do block, with icons loaded from
 * strings and backgrounds drawn as rounded color shapes. applyAttributes settles the corner
 * radius, looks up the containers and icons, and builds the three shapes, so showIfThen and showDo
 * rely on it having run. Those two methods swap which container is visible and repaint the one
 * that is shown. The remaining getters hand layout and view IDs to the base class.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.Styleables;
import com.valvidor.lib.image.ImageLoader;

public class DetailRecipeView extends AbsDetailRecipeView {

	private RoundRectShape triggerShape;
	private RoundRectShape actionShape;
	private RoundRectShape doShape;
	View ifThenContainer;
	private View triggerIconContainer;
	private ImageView triggerIcon;
	View actionIconContainer;
	private ImageView actionIcon;
	View doContainer;
	private ImageView doIcon;

	private float cornerRadius = 0;

	int offsetLeft = 0;
	int offsetTop = 0;

	public DetailRecipeView(Context context, float cornerRadius) {
		super(context);
		this.cornerRadius = cornerRadius;
	}

	public DetailRecipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DetailRecipeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void applyAttributes(AttributeSet attrs) {
		// XML is read only when attrs exist and no radius has been set yet, so a nonzero radius
		// passed to the constructor wins over the XML value.
		if (attrs != null && cornerRadius == 0) {
			// read in attributes from xml
			TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
					Styleables.DetailRecipeView, 0, 0);
			try {
				cornerRadius = a.getDimensionPixelSize(Styleables.DetailRecipeView_cornerRadius, 0);
			} finally {
				a.recycle();
			}
		}

		// if then
		ifThenContainer = findViewById(IdResources.detail_recipe_if_then_container);

		triggerIconContainer = findViewById(IdResources.detail_recipe_trigger_icon_container);
		triggerIcon = (ImageView) findViewById(IdResources.detail_recipe_trigger_icon);

		actionIconContainer = findViewById(IdResources.detail_recipe_action_icon_container);
		// Each call registers one more pre-draw listener on the action icon container and hands it
		// this view.
		actionIconContainer.getViewTreeObserver().addOnPreDrawListener(new DetailPreDrawListener(this));
		actionIcon = (ImageView) findViewById(IdResources.detail_recipe_action_icon);

		// Pairs give the top-left, top-right, bottom-right and bottom-left corners, so this shape
		// rounds the left side and the next shape rounds the right side.
		float[] innerRadii = { cornerRadius, cornerRadius, 0, 0, 0, 0,
		                       cornerRadius, cornerRadius };
		triggerShape = new RoundRectShape(innerRadii, null, null);

		float[] innerRadii2 = { 0, 0, cornerRadius, cornerRadius, cornerRadius,
		                        cornerRadius, 0, 0 };
		actionShape = new RoundRectShape(innerRadii2, null, null);

		// do
		doContainer = findViewById(IdResources.detail_recipe_do_container);
		doIcon = (ImageView) findViewById(IdResources.detail_recipe_do_icon);

		// All four corners are rounded for the do block.
		float[] innerRadii3 = { cornerRadius, cornerRadius, cornerRadius,
		                        cornerRadius, cornerRadius, cornerRadius,
		                        cornerRadius, cornerRadius };

		doShape = new RoundRectShape(innerRadii3, null, null);
	}

	@Override
	protected int getLayout() {
		return LayoutIds.view_detail_recipe;
	}

	@Override
	protected int getRecipeNameId() {
		return IdResources.detail_recipe_name;
	}

	@Override
	protected int getUsedCountId() {
		return IdResources.detail_recipe_used_count;
	}

	@Override
	protected int getFavoritedCountId() {
		return IdResources.detail_recipe_favorited_count;
	}

	@Override
	protected int getFavoriteIconId() {
		return IdResources.detail_recipe_favorite_icon;
	}

	@Override
	protected int getUsernameId() {
		return IdResources.detail_recipe_username;
	}

	@Override
	protected void showIfThen(String trigger, int triggerColor, String action, int actionColor) {
		// INVISIBLE rather than GONE leaves the hidden container taking up its space in the
		// layout.
		doContainer.setVisibility(INVISIBLE);
		ifThenContainer.setVisibility(VISIBLE);

		// Each call builds new drawables. The trigger icon container gets triggerColor and the
		// action icon container gets actionColor, each next to the icon named by its string.
		ShapeDrawable sd = new ShapeDrawable(triggerShape);
		sd.getPaint().setColor(triggerColor);
		ColorUtils.setBackgroundCompat(triggerIconContainer, sd);
		ImageLoader.load(getContext(), triggerIcon, trigger);

		ShapeDrawable sd2 = new ShapeDrawable(actionShape);
		sd2.getPaint().setColor(actionColor);
		ColorUtils.setBackgroundCompat(actionIconContainer, sd2);
		ImageLoader.load(getContext(), actionIcon, action);
	}

	@Override
	protected void showDo(String action, int color) {
		ifThenContainer.setVisibility(INVISIBLE);
		doContainer.setVisibility(VISIBLE);

		ShapeDrawable sd3 = new ShapeDrawable(doShape);
		sd3.getPaint().setColor(color);
		// Here the color goes on the whole do container, not on an icon container as in the
		// if-then case.
		ColorUtils.setBackgroundCompat(doContainer, sd3);
		ImageLoader.load(getContext(), doIcon, action);
	}
}
