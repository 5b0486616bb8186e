package com.valvidor.jazzhands;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.valvidor.jazzhands.animation.JazzHandsAnimationPresenter;

/**
 * ViewPager whose pages are moved by a {@link JazzHandsAnimationPresenter} as they scroll.
 */
public class JazzHandsViewPager extends ViewPager {
    /**
     * Null until setPresenter; hasAnimationPresenter tells callers which.
     */
    JazzHandsAnimationPresenter presenter;

    public JazzHandsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasAnimationPresenter() {
        return presenter != null;
    }

    public JazzHandsAnimationPresenter getJazzHandsAnimationPresenter() {
        return presenter;
    }

    /**
     * Without animation, the pages' hardware layers are dropped while they are transformed.
     */
    public void setPresenter(JazzHandsAnimationPresenter presenter, boolean useAnimation) {
        this.presenter = presenter;
        // presenter must not be null.
        presenter.disableLayer = !useAnimation;
        // Replaces any earlier transformer; false keeps the pages' normal drawing order.
        setPageTransformer(false, new PageTransformerWrapper(this, null));
    }
}
