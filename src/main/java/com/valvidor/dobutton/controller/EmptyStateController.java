/*
 * Builds the screen shown when there are no recipes. It inflates the empty-state layout, moves the
 * placeholder button up by the same one-third-of-screen rule as the recipe page, and routes taps
 * on the recipes icon to the given callback.
 */
package com.valvidor.dobutton.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvidor.dobutton.R;
import com.valvidor.lib.DisplayUtils;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.callbacks.CompletionCallback;

public class EmptyStateController extends ViewController {

  public EmptyStateController(Context context, CompletionCallback callback) {
    super();
    setContentView(LayoutInflater.from(context).inflate(R.layout.controller_button_empty_state, null));

    ImageView emptyStateIcon = (ImageView) findView(R.id.button_empty_state_recipes);
    View button = findView(R.id.empty_button);

    // Push button up so that is centered at 1/3 of the screen height
    int bottomTransform = (int) (DisplayUtils.getScreenHeight(context) / 3f -
        context.getResources().getDimensionPixelSize(R.dimen.button_diameter) / 2);
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
    // Applied only when positive. For example, a 1280 px screen and a 240 px diameter give 426.67
    // - 120, truncated to 306 px.
    if (bottomTransform > 0) {
      layoutParams.bottomMargin = bottomTransform;
    }
    button.setLayoutParams(layoutParams);

    emptyStateIcon.setOnClickListener(new EmptyStateClickListener(this, callback));
  }
}
