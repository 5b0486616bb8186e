/*
 * Holds an access token and client credentials; the constructor takes the secret before the id,
 * unlike the field order.
 */
package com.valvidor.lib.api.object;

public class RequestLoginToken {
  public String access_token;
  public String client_id;
  public String client_secret;

  public RequestLoginToken(String accessToken, String clientSecret, String clientId) {
    access_token = accessToken;
    client_id = clientId;
    client_secret = clientSecret;
  }

}
