package com.valvidor.lib.dolib.controller;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ScrollListener extends RecyclerView.OnScrollListener {
  final RecipeOverlayController2 overlay;

  ScrollListener(RecipeOverlayController2 overlay) {
    this.overlay = overlay;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      overlay.swiping = false;
    } else if (!overlay.swiping) {
      overlay.swiping = true;
      overlay.resetOtherCards(null);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // A scroll may be reported while the list has no children; there is nothing to track then.
    final View child = this.overlay.recyclerView.getChildAt(this.overlay.recyclerView.getChildCount() - 1);
    if (child == null) {
      return;
    }
    final int position = this.overlay.recyclerView.getChildViewHolder(child).getAdapterPosition();
    final Rect rect = new Rect();
    final boolean visible = child.getGlobalVisibleRect(rect);

    if (this.overlay.visible) {
      // At the bottom, with the banner not shown or not yet created, any pending runs are cancelled
      // and a reset is scheduled 300 ms out, so a fling settles before the banner resets.
      if (!recyclerView.canScrollVertically(1)
          && (this.overlay.banner == null || !this.overlay.banner.isShown())) {
        this.overlay.recyclerView.removeCallbacks(this.overlay.resetBannerRunnable);
        this.overlay.recyclerView.removeCallbacks(this.overlay.hideBannerRunnable);
        this.overlay.recyclerView.postDelayed(this.overlay.resetBannerRunnable, 300);
      } else if (this.overlay.banner != null && this.overlay.banner.isShown() && !this.overlay.banner.isAnimating() && position == this.overlay.adapter.getItemCount() - 1) {
        if (visible) {
          this.overlay.banner.moveBy(dy);
        } else {
          this.overlay.banner.hide();
        }
      }
    }
  }
}
