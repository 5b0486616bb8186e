/*
 * Stand-in for Google Play Services (a device service that can't be had here): receives the result
 * of a call.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
