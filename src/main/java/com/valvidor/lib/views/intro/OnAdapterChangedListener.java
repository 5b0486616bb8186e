package com.valvidor.lib.views.intro;

import android.support.v4.view.bt;

interface OnAdapterChangedListener {
	void onAdapterChanged(bt oldAdapter, bt newAdapter);
}
