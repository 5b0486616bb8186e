/*
 * Wifi connection states that recordWifiEvent maps to event type strings.
 */
package com.valvidor.lib.sync.nativechannels.wifi;

public enum WifiState {
    CONNECTED,
    DISCONNECTED
}
