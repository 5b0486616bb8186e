package com.valvidor.lib.toolbar;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Once the toolbar made by ToolbarUtils.createToolbar is laid out with content under it in its
 * parent, shows its shadow over that content; it then stops listening.
 */
class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Toolbar toolbar;
    final ViewGroup viewGroup;

    ToolbarLayoutListener(Toolbar toolbar, ViewGroup viewGroup) {
        this.toolbar = toolbar;
        this.viewGroup = viewGroup;
    }

    @Override
    public void onGlobalLayout() {
        // More than one child means content now sits beside the toolbar. Removing the listener
        // first keeps later layout passes from showing the shadow again.
        if (viewGroup.getChildCount() > 1) {
            toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ToolbarUtils.showShadow(toolbar);
        }
    }
}
