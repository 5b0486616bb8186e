/*
 * Runnable that calls the tracker's flush; AnalyticsTracker schedules it every 20 seconds.
 */
package com.valvidor.lib.analytics;

class EventFlushTask implements Runnable {
  final AnalyticsTracker tracker;

  EventFlushTask(AnalyticsTracker tracker) {
    this.tracker = tracker;
  }

  @Override public void run() {
    tracker.flush();
  }
}
