/*
 * Declares a callback that receives a login outcome through three arguments in one call.
 */
package com.valvidor.lib.callbacks;

public interface LoginResultCallback {
  void onLoginResult(String errorMsg, int providerResId, int errorCode);
}
