/*
 * Measures milliseconds since the latest start() on the boot-based elapsedRealtime clock; with no
 * start() yet, getElapsed returns time since boot.
 */
package com.valvidor.lib;

import android.os.SystemClock;

public class ElapsedTimer {
    private static long startTime;

    public static void start(){
        startTime = SystemClock.elapsedRealtime();
    }

    public static long getElapsed(){
        return SystemClock.elapsedRealtime() - startTime;
    }

}
