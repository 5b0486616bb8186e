package com.valvidor.lib.views;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class BasePagerAdapter extends PagerAdapter {

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page key is the View itself, which the rest of this adapter relies on.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final View view = createView(position, container);
        // A null view is returned as the key without being added.
        if(view != null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Assumes the key is the View returned by instantiateItem.
        container.removeView((View) object);
    }

    /**
     * Instantiate a new {@link View} and add to {@link ViewGroup}
     * @param position Position of {@link View} in adapter
     * @param container {@link ViewGroup} to attach to
     * @return {@link View} to display in the page or null to skip adding view for the next page
     */
    protected abstract View createView(int position, ViewGroup container);
}
