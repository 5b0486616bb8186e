package com.valvidor.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvidor.lib.Dimens;

/**
 * Multi page indicator using dots.
 */
public class ViewPagerDotIndicator extends LinearLayout {

    private int currentPage;

    public ViewPagerDotIndicator(Context context) {
        super(context);
        initOrientation();
    }

    public ViewPagerDotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    public ViewPagerDotIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initOrientation();
    }

    private void initOrientation() {
        setOrientation(HORIZONTAL);
    }


    /**
     * Add dots children views
     * @param drawableId Id of {@link android.graphics.drawable.Drawable}
     * @param pageCount Number of dots to add to this view
     */
    public void addDots(int drawableId, int pageCount) {
        // One LayoutParams object is shared by every dot, so all dots get the same size and
        // centring.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        final int dotPadding = getResources().getDimensionPixelSize(Dimens.login_intro_dot_padding);
        // Dots are appended to existing children; calling this twice doubles the dots, and a
        // pageCount of zero or less adds none.
        for (int i = 0; i < pageCount; ++i) {
            final ImageView dot = new ImageView(getContext());
            dot.setImageResource(drawableId);
            dot.setPadding(dotPadding, dotPadding, dotPadding, dotPadding);
            addView(dot, params);
        }
    }

    /**
     * Set the indicator to a desired page based on the index.
     */
    public void setCurrentPage(int page) {
        // Make sure the child index of the page is valid
        if (getChildAt(page) != null) {
            // Reset previous indicator
            getChildAt(currentPage).setSelected(false);

            // Select current indicator
            currentPage = page;
            // Selection relies on the drawable having a selected state; currentPage starts at 0
            // and is not selected until the first call.
            getChildAt(currentPage).setSelected(true);
        }
    }

    public void nextPage() {
        // Moving past the last dot or before the first is ignored, because getChildAt returns null
        // out of range.
        setCurrentPage(currentPage + 1);
    }

    public void previousPage() {
        setCurrentPage(currentPage - 1);
    }
}
