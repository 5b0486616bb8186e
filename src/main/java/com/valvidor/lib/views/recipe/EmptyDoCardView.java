/*
 * Placeholder card showing a centred plus icon on an empty-slot background, with a white
 * foreground built on a copy of that background; the icon view is exposed to callers.
 */
package com.valvidor.lib.views.recipe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.ForegroundStyle;

public class EmptyDoCardView extends DoCardView {
  /**
   * Assigned in init() during the superclass constructor; it has no initializer, which would
   * otherwise reset it once init had run.
   */
  private ImageView plusIcon;

  public EmptyDoCardView(Context context) {
    super(context);
  }

  public EmptyDoCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmptyDoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void init() {
    setBackgroundResource(DrawableResources.overlay_empty_background);
    setGravity(Gravity.CENTER);
    plusIcon = new ImageView(getContext());
    plusIcon.setId(android.R.id.icon);
    plusIcon.setImageResource(DrawableResources.ic_overlay_empty_plus);
    addView(plusIcon);
    Resources resources = getContext().getResources();
    // mutate() gives the foreground drawable its own state, so changes to it do not alter other
    // drawables loaded from the same resource.
    setForeground(ColorUtils.createForeground(getContext(), Color.WHITE, ForegroundStyle.NONE, 100, resources.getDrawable(DrawableResources.overlay_empty_background).mutate()));
    // Called last so the outline clip on Lollipop and later uses the background set above.
    super.init();
  }

  public ImageView getPlusIconView() {
    return plusIcon;
  }
}
