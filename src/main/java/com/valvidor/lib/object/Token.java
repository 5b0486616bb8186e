/*
 * Holds two public token strings, token and access_token.
 */
package com.valvidor.lib.object;

public class Token {

    public String token;
    public String access_token;
}
