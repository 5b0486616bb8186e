package com.valvidor.lib.model;

import com.squareup.otto.ThreadEnforcer;

public class BusProvider
{
  // Single event bus shared by the whole app.
  private static final com.squareup.otto.Bus bus = new com.squareup.otto.Bus(ThreadEnforcer.MAIN);

  /**
   * Always returns the same instance, created when the class loads.
   */
  public static com.squareup.otto.Bus getBus()
  {
    return bus;
  }
}
