/*
 * Notified when a card finishes expanding or collapsing; HardwareLayerAnimatorListener calls
 * onExpand.
 */
package com.valvidor.lib.dolib.controller;

public interface ToggleCallback {
  void onExpand();
  void onCollapse();
}
