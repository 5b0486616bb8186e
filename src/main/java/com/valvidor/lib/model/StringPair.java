/*
 * Pairs a key string and a value string in public fields that callers may reassign.
 */
package com.valvidor.lib.model;

public class StringPair
{
  public String key;
  public String value;

  public StringPair(String key, String value)
  {
    this.key = key;
    this.value = value;
  }
}
