/*
 * Mutable holder for a single id string.
 */
package com.valvidor.lib.api.object;

public class RequestId {
  public String id;

  public RequestId(String id) {
    this.id = id;
  }
}
