/*
 * Kinds of banner content; the controller holds NONE until updateBanner picks another kind.
 */
package com.valvidor.lib.dolib.controller;

enum BannerType {
    NONE, RECIPE, WIDGET, HOVERING
}
