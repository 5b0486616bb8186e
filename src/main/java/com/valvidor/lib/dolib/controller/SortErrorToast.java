/*
 * Runnable posted to the UI thread after a reorder fails; it shows a short toast with the
 * sort-error string.
 */
package com.valvidor.lib.dolib.controller;

import android.widget.Toast;

import com.valvidor.lib.dolib.StringIds;

class SortErrorToast implements Runnable {
  final SaveOrderCallback callback;

  SortErrorToast(SaveOrderCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    Toast.makeText(callback.overlay.activity, StringIds.error_sorting_recipes, Toast.LENGTH_SHORT).show();
  }
}
