/*
 * One-shot pre-draw listener that copies a measured view's width and height onto the presenter's
 * container, then replaces the container's children with the content view. It must be registered
 * on the view's tree observer, and it removes itself on its first call. The container's layout
 * params must be LinearLayout.LayoutParams or the cast throws.
 */
package com.valvidor.lib.login;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class AttachViewOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
  final LoginView2 presenter;
  final View content;
  final View view;


  AttachViewOnPreDraw(LoginView2 presenter,View view,View content) {
    this.presenter = presenter;
    this.view = view;
    this.content = content;
  }

  @Override public boolean onPreDraw() {
    // On the first pre-draw, size the container to the measured view and swap in the content.
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) presenter.container.getLayoutParams();
    lp.width = view.getWidth();
    lp.height = view.getHeight();

    presenter.container.setLayoutParams(lp);
    presenter.container.removeAllViews();
    presenter.container.addView(content);
    // Returning false cancels this frame's draw, so the resized container is drawn on the next
    // pass.
    return false;
  }
}
