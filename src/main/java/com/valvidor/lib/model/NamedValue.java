/*
 * Wraps one name string, set once in the constructor, with a getter and no setter.
 */
package com.valvidor.lib.model;

public class NamedValue
{
  private String name;

  public NamedValue(final String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
