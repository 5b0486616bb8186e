/*
 * Pager adapter whose subclasses must also supply a reload operation.
 */
package com.valvidor.lib.views;

public abstract class ReloadablePagerAdapter extends BasePagerAdapter {
    public abstract void reload();
}
