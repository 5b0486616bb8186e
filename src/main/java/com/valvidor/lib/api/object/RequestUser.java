/*
 * Immutable email, password and client credentials; the constructor takes the client secret before
 * the client id.
 */
package com.valvidor.lib.api.object;

public class RequestUser {
  public final String email;
  public final String password;
  public final String client_secret;
  public final String client_id;

  public RequestUser(String email, String password, String clientSecret, String clientId) {
    this.email = email;
    this.password = password;
    this.client_secret = clientSecret;
    this.client_id = clientId;
  }
}
