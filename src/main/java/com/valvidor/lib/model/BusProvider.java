package com.valvidor.lib.model;

import com.squareup.a.m;

public class BusProvider
{
  // Single event bus shared by the whole app.
  private static final com.squareup.a.b bus = new com.squareup.a.b(m.b);

  /**
   * Always returns the same instance, created when the class loads.
   */
  public static com.squareup.a.b getBus()
  {
    return bus;
  }
}
