/*
 * Receives a typed value on success, or a bare failure signal.
 */
package com.valvidor.lib.apps;

public interface ResultCallback<T> {
    public void onSuccess(T result);

    public void onFailure();
}
