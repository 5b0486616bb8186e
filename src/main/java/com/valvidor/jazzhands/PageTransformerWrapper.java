/*
 * Wraps a pager page transformer so the JazzHands presenter transforms each page before any
 * delegate.
 */
package com.valvidor.jazzhands;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageTransformerWrapper implements ViewPager.PageTransformer {
    final ViewPager.PageTransformer delegate;
    final JazzHandsViewPager pager;

    PageTransformerWrapper(JazzHandsViewPager pager, ViewPager.PageTransformer transformer) {
        this.pager = pager;
        delegate = transformer;
    }

    @Override
    public void transformPage(View page, float position) {
        // Drops a page's hardware layer when the presenter asks for it.
        if (page.getLayerType() != View.LAYER_TYPE_NONE && pager.presenter.shouldDisableLayer()) {
            page.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // Negative of the page's horizontal offset: at position 0.5 on a 1080 px page it is -540.
        final float translateXCompensation = -position * page.getWidth();
        pager.presenter.transformPage(page, position, translateXCompensation);

        if (delegate != null) {
            delegate.transformPage(page, position);
        }
    }
}
