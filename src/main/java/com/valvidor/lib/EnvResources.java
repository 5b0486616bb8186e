/*
 * Holds one int constant, assigned in the static block, so callers read it at run time instead of
 * inlining it.
 */
package com.valvidor.lib;

public final class EnvResources {
    public static final int envs;

    static {
        envs = 0x7f0f0000;
    }
}
