package com.valvidor.lib;

/**
 * The Do app whose phone the intro shows.
 */
public enum DoIntroType {
    DO_BUTTON,
    DO_CAMERA,
    DO_NOTE
}
