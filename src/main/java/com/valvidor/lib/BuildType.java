package com.valvidor.lib;

/**
 * Build channel, stored by name in the configuration.
 */
public enum BuildType {
    DEBUG,
    DEVELOPMENT,
    RELEASE
}
