/*
 * Receives the result of tombstoning a recipe and acts on the overlay, card and recipe kept by the
 * DeleteConfirmListener that made it.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;

class DeleteCallback implements ResultListener<Void> {
  final DeleteConfirmListener parent;

  DeleteCallback(DeleteConfirmListener parent) {
    this.parent = parent;
  }

  @Override
  public void onSuccess(ApiResponse response, Void result) {
    if (parent.overlay.adapter != null) {
      parent.overlay.adapter.removeRecipe(parent.card, parent.recipe);
      parent.overlay.callback.onStart();
      // Posted so the banner is placed again once the list has handled the removal.
      parent.overlay.recyclerView.post(new PostDeleteRunnable(this));
    }
    // Runs whether or not an adapter is set, so the hook hears of each successful delete.
    parent.overlay.onRecipeDeleted(parent.recipe);
  }

  @Override
  public void onFailure(ApiException e) {
    // Toasts must be shown on the UI thread, so the failure path hops there through the activity.
    parent.overlay.activity.runOnUiThread(new DeleteErrorToast(this));
  }
}
