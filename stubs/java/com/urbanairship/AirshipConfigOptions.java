/*
 * Stand-in for the Urban Airship push SDK (a push service that can't be had here): the options
 * that the app takes off with. The stand-in reaches no push server, so it only holds them.
 */
package com.urbanairship;

import android.content.Context;

public class AirshipConfigOptions {
    public String productionAppKey;
    public String productionAppSecret;
    public String developmentAppKey;
    public String developmentAppSecret;
    public String gcmSender;
    public boolean inProduction;

    /** The stand-in has no default options file: every option starts unset. */
    public static AirshipConfigOptions loadDefaultOptions(Context context) {
        return new AirshipConfigOptions();
    }
}
