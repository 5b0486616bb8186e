/*
 * Stand-in for Google Play Services (a device service that can't be had here): names an API that
 * a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api {
}
