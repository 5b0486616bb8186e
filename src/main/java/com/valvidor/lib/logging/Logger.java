/*
 * Sends debug, error and info messages to android.util.Log. Each overload fills in a default tag
 * or a null class and ends in log, where the enabled flag gates every call in one place.
 */
package com.valvidor.lib.logging;

import android.util.Log;

/**
 * Logger is a wrapper for logging. Logging can be easily enabled and disabled for releases using this class.
 */
public class Logger {

    /**
     * Public and mutable, so any caller can turn all logging off at once; it is read on every
     * call.
     */
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Uses {@link android.util.Log#getStackTraceString} to log an exception.
     */
    public static void logException(Exception e) {
        // The stack trace becomes the message body and is logged at error level under the default
        // tag.
        final String stackTrace = Log.getStackTraceString(e);
        logError("IFTTT", stackTrace);
    }

    public static void logError(final String message) {
        logError("IFTTT", message);
    }

    public static void logError(final String tag, final String message) {
        logError(null, tag, message);
    }

    public static void logError(final Class<?> clazz, final String tag, final String message) {
        log(Log.ERROR, clazz, tag, message);
    }

    public static void logDebug(final String message) {
        logDebug("IFTTT", message);
    }

    public static void logDebug(final String tag, final String message) {
        logDebug(null, tag, message);
    }

    public static void logDebug(final Class<?> clazz, final String tag, final String message) {
        log(Log.DEBUG, clazz, tag, message);
    }

    public static void logInfo(final String message) {
        logInfo("IFTTT", message);
    }

    public static void logInfo(final String tag, final String message) {
        logInfo(null, tag, message);
    }

    public static void logInfo(final Class<?> clazz, final String tag, final String message) {
        log(Log.INFO, clazz, tag, message);
    }

    public static void log(final int level, final Class<?> clazz, final String tag, final String message) {
        if (isEnabled()) {
            // A non-null class adds its simple name as a prefix: class Foo with message "x" logs
            // as "Foo - x".
            final String msg = (clazz != null ? clazz.getSimpleName() + " - " : "") + message;
            // Levels other than DEBUG, ERROR and INFO match no case and produce no output.
            switch (level) {
                case Log.DEBUG:
                    Log.d(tag, msg);
                    break;
                case Log.ERROR:
                    Log.e(tag, msg);
                    break;
                case Log.INFO:
                    Log.i(tag, msg);
                    break;
            }
        }
    }
}
