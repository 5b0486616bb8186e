/*
 * Forwards each tap on the empty-state icon to the completion callback supplied by
 * EmptyStateController, with no checks.
 */
package com.valvidor.dobutton.controller;

import android.view.View;

import com.valvidor.lib.callbacks.CompletionCallback;

class EmptyStateClickListener implements View.OnClickListener {
  final EmptyStateController owner;
  final CompletionCallback listener;

  EmptyStateClickListener(EmptyStateController owner, CompletionCallback listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    listener.onComplete();
  }
}
