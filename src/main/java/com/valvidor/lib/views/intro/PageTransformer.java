/*
 * Single hook that is given a page view and its position value.
 */
package com.valvidor.lib.views.intro;

import android.view.View;

public interface PageTransformer {
	void transformPage(View page, float position);
}
