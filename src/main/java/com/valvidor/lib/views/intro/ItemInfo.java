/*
 * Plain per-page record holding the adapter object, position, scrolling flag, offset and width
 * factor.
 */
package com.valvidor.lib.views.intro;

class ItemInfo {
    Object object;
    int position;
    boolean scrolling;
    float offset;
    float widthFactor;
}
