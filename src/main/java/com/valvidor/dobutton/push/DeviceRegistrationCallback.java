/*
 * Receives the result of the device registration call and only logs it, as an info line on both
 * success and failure; the exception itself is not logged.
 */
package com.valvidor.dobutton.push;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.logging.Logger;

final class DeviceRegistrationCallback implements ResultListener<Void> {
  @Override
  public void onSuccess(ApiResponse apiResponse, Void result) {
    Logger.logInfo("Successfully registered device for mobile app: 18");
  }

  @Override
  public void onFailure(ApiException exception) {
    Logger.logInfo("Failed to register device for mobile app: 18");
  }
}
