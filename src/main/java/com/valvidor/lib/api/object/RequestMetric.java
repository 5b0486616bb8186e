/*
 * Immutable batch of events with client credentials; this constructor takes the id before the
 * secret.
 */
package com.valvidor.lib.api.object;

import java.util.List;

public class RequestMetric {
  public final List events;
  public final String client_id;
  public final String client_secret;

  public RequestMetric(List events, String client_id, String client_secret) {
    this.events = events;
    this.client_id = client_id;
    this.client_secret = client_secret;
  }
}
