package com.valvidor.lib.sync;

import android.content.Context;
import android.os.Environment;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.TriggerEvent;

/**
 * Manages circumstances and policies for syncing.
 */
public class SyncPolicy {

    /** The given sync attempt falls within the retry window of a sync attempt which failed recently. */
    public static boolean isInRetryWindow(TriggerEvent event) {
        // Only a negative lastFailedRetry counts as a recent failure; its absolute value is the
        // failure time in millis. A failure within the last 5 minutes (300000 ms) is in the
        // window, e.g. failed at -1000 and now 200000 gives 199000 < 300000.
        return (event.lastFailedRetry != null && Long.valueOf(event.lastFailedRetry) < 0 && System.currentTimeMillis() - Math.abs(Long.valueOf(event.lastFailedRetry)) < (5 * 60 * 1000));
    }

    /** We're in a state where it's possible to try syncing right now. */
    public static boolean canSyncNow(Context context) {
        // Checks run in order and only the first failing one is logged; true is returned only when
        // all pass.
        if (!AppUtils.isNetworkConnected(context)) {
            Logger.logInfo(SyncPolicy.class, "IFTTT-Photo", "No connection.");
        } else if (!AppPreferences.isUseCellData(context) && AppUtils.isCellularNetwork(context)) {
            Logger.logInfo(SyncPolicy.class, "IFTTT-Photo", "No syncing over cellular connection.");
        } else if (!isExternalStorageReadable()) {
            Logger.logInfo(SyncPolicy.class, "IFTTT-Photo", "External storage is not readable.");
        } else {
            return true;
        }

        return false;
    }

    /* Checks if external storage is available for read */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // A read-only mount still counts, since syncing only needs to read.
        return (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY
                .equals(state));
    }
}
