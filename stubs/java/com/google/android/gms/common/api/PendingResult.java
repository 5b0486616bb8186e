/*
 * Stand-in for Google Play Services (a device service that can't be had here): the stand-in
 * service answers every call at once, so the result is ready when this is made.
 */
package com.google.android.gms.common.api;

public final class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        // Calls back before returning, not later as Play Services does.
        callback.onResult(result);
    }
}
