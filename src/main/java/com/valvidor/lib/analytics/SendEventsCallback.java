/*
 * Listener for one metrics batch: success only logs, while failure puts the batch back on the
 * tracker's queue so a later flush sends it again.
 */
package com.valvidor.lib.analytics;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.logging.Logger;

import java.util.List;

class SendEventsCallback implements ResultListener<Void> {
  final AnalyticsTracker tracker;
  final List events;

  SendEventsCallback(AnalyticsTracker tracker, List events) {
    this.tracker = tracker;
    this.events = events;
  }

  @Override public void onSuccess(ApiResponse response, Void result) {
    Logger.logInfo("Successfully sent events");
  }

  @Override public void onFailure(ApiException error) {
    Logger.logInfo("Failed to send events: " + error);
    // Add all the events back to pendingMetrics when they failed to
    // get sent.
    synchronized (tracker.pendingMetrics) {
      // Locks and appends to whichever list pendingMetrics points to now, since flush may have
      // swapped it after this batch was taken.
      tracker.pendingMetrics.addAll(events);
    }
  }
}
