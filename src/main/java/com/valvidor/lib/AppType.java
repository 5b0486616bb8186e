package com.valvidor.lib;

/**
 * The app the library runs in. Stored by name in the configuration and in shared-login account data.
 */
public enum AppType {
    IFTTT,
    DO_BUTTON,
    DO_CAMERA,
    DO_NOTE
}
