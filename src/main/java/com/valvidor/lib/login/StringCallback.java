package com.valvidor.lib.login;

/**
 * Receives a single string result.
 */
public interface StringCallback {

    void onResult(String result);
}
