/*
 * Single callback that receives a pager's previous and new PagerAdapter.
 */
package com.valvidor.lib.views.intro;

import android.support.v4.view.PagerAdapter;

interface OnAdapterChangedListener {
	void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
