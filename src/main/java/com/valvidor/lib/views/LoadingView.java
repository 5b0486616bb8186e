/*
 * Progress bar that, in every constructor, sets padding from two dimension resources and a fixed
 * background drawable after the superclass has applied its attributes.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.valvidor.lib.Dimens;
import com.valvidor.lib.DrawableIds;

public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
        setupView(context, null, 0);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context, attrs, defStyle);
    }

    /**
     * Calls the three-argument superclass constructor, so defStyleRes is not applied.
     */
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setupView(context, attrs, defStyleAttr);
    }

    /**
     * The arguments are unused; horizontal padding goes to the left and right, vertical padding to
     * the top and bottom, replacing any padding set from attributes.
     */
    private void setupView(Context context, AttributeSet attrs, int defStyle) {
        int paddingWidth = getResources().getDimensionPixelSize(Dimens.loading_view_horizontal_padding);
        int paddingHeight = getResources().getDimensionPixelSize(Dimens.loading_view_vertical_padding);
        setPadding(paddingWidth, paddingHeight, paddingWidth, paddingHeight);
        setBackgroundResource(DrawableIds.loading_view_background);
    }
}
