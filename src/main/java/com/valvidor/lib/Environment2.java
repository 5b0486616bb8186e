package com.valvidor.lib;

/**
 * Server environment. The order matches the "envs" array and its spinner positions.
 */
public enum Environment2 {
    PROD,
    STAGING,
    LOCAL
}
