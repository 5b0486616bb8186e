/*
 * Holds no state; its only member is an empty no-argument constructor.
 */
package com.valvidor.lib.model;

public class CacheBase
{
  public CacheBase() {}
}
