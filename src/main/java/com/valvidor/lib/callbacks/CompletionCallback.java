/*
 * Declares a one-method callback that signals completion without passing any result.
 */
package com.valvidor.lib.callbacks;

public interface CompletionCallback {
  void onComplete();
}
