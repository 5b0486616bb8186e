/*
 * Callback that turns a dimension resource id into an int for the given Resources.
 */
package com.valvidor.lib.dolib.controller;

import android.content.res.Resources;

public interface DimenResolver {
    int resolveDimen(Resources resources, int dimenId);
}
