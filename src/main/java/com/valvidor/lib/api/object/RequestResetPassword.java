/*
 * Immutable email plus client credentials; the constructor takes the client secret before the
 * client id.
 */
package com.valvidor.lib.api.object;

public class RequestResetPassword {
  public final String email;
  public final String client_secret;
  public final String client_id;

  public RequestResetPassword(String email, String clientSecret, String clientId) {
    this.email = email;
    this.client_secret = clientSecret;
    this.client_id = clientId;
  }
}
