/*
 * Contract for showing or hiding a banner after a delay, with or without animation.
 */
package com.valvidor.lib.dolib.controller;

public interface BannerListener {

    void show(int delayDuration);

    void show(int delayDuration, boolean animate);

    void hide(int delayDuration);

    void hide(int delayDuration, boolean animate);

}
