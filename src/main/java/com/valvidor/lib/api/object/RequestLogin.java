package com.valvidor.lib.api.object;

/**
 * Gson request body whose field names are the JSON keys. The third argument is the two-factor
 * code (null when none was asked for); the constructor takes the secret before the id.
 */
public class RequestLogin {
  public final String email;
  public final String password;
  public final String tfa_code;
  public final String client_secret;
  public final String client_id;

  public RequestLogin(String email, String password, String tfaCode, String clientSecret, String clientId) {
    this.email = email;
    this.password = password;
    this.tfa_code = tfaCode;
    this.client_secret = clientSecret;
    this.client_id = clientId;
  }
}
