/*
 * Sends each Retrofit log line to Logger.logDebug for every RestAdapters adapter.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.logging.Logger;

import retrofit.RestAdapter;

final class ApiRestLog implements RestAdapter.Log {

    @Override
    public void log(String s) {
        Logger.logDebug(s);
    }
}
