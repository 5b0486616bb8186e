/*
 * Steps of the login flow; LoginCallback checks for TFA_CODE.
 */
package com.valvidor.lib.login;

public enum LoginStep {
  CREATE_ACCOUNT,
  SIGN_IN,
  SHARED_LOGIN,
  RESET_PASSWORD,
  TFA_CODE
}
