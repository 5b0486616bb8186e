/*
 * Hides the view stored in the toolbar's tag while the scroll view sits at top offset zero and
 * shows it once scrolled away.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

import com.valvidor.lib.views.ScrollChangedListener;

class ChannelScrollListener implements ScrollChangedListener {
    final ChannelActionController controller;

    ChannelScrollListener(ChannelActionController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        ((View) controller.toolbar.getTag()).setVisibility(t == 0 ? View.GONE : View.VISIBLE);
    }
}
