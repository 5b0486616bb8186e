/*
 * Immutable pair of a device token and a mobile app id, both set only in the constructor.
 */
package com.valvidor.lib.api.object;

public class RequestDevice {
  public final String device_token;
  public final String mobile_app_id;

  public RequestDevice(String device_token, String mobile_app_id) {
    this.device_token = device_token;
    this.mobile_app_id = mobile_app_id;
  }
}
