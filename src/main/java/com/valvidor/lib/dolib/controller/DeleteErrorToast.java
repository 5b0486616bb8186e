/*
 * Runnable posted to the UI thread after a failed delete; it shows a short toast with the
 * delete-error string.
 */
package com.valvidor.lib.dolib.controller;

import android.widget.Toast;

import com.valvidor.lib.dolib.StringIds;

class DeleteErrorToast implements Runnable {
  final DeleteCallback parent;

  DeleteErrorToast(DeleteCallback parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    Toast.makeText(parent.parent.overlay.activity, StringIds.delete_recipe_error, Toast.LENGTH_SHORT)
        .show();
  }
}
