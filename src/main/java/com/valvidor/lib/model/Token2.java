/*
 * Wraps one token string, which the constructor stores in a private field.
 */
package com.valvidor.lib.model;

public class Token2
{
  private String token;

  public Token2(final String token)
  {
    this.token = token;
  }
}
