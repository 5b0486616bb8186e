package com.valvidor.lib.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.Environment2;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.object.User;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/**
 * Flushes the tracker's queue to the stand-in's /metrics, as its 20-second task does.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {
  /**
   * ApiServer.shared() is one server for every test, so /metrics keeps the events that earlier
   * tests posted.
   */
  private ApiServer server;

  @Test
  public void postsTheQueuedEventsWithTheUsersLoginAndVersion() throws Exception {
    AnalyticsTracker tracker = signedInTracker("local-secret");
    // Offset 40 is used only by this test, so posted("40") finds this event and no other.
    tracker.trackBrowseSharedRecipes(EntryPoint.SEARCH, 40);
    tracker.flush();
    await(() -> posted("40") != null);

    JsonObject data = posted("40").getAsJsonObject("data");
    assertEquals("doteam", data.get("login").getAsString());
    assertEquals("1.0", data.get("app_version").getAsString());
    assertEquals("button", data.get("tool").getAsString());
    assertEquals("search", data.get("mode").getAsString());
  }

  @Test
  public void aRefusedBatchGoesBackOnTheQueue() throws Exception {
    // The server refuses this secret, so the flush fails and the batch is expected to return to
    // pendingMetrics.
    AnalyticsTracker tracker = signedInTracker("wrong-secret");
    tracker.trackBrowseSharedRecipes(EntryPoint.SEARCH, 60);
    tracker.flush();
    await(() -> !tracker.pendingMetrics.isEmpty());

    assertEquals("do.android.browse_shared_recipes", tracker.pendingMetrics.get(0).get("name"));
    assertEquals("60", ((Map<?, ?>) tracker.pendingMetrics.get(0).get("data")).get("offset"));
    // Offset 60 is used only here, so a null result means the refused batch never reached
    // /metrics.
    assertEquals(null, posted("60"));
  }

  /** The LOCAL environment on the stand-in, with the client secret given, and doteam stored. */
  private AnalyticsTracker signedInTracker(String clientSecret) throws Exception {
    server = ApiServer.shared();
    Application context = RuntimeEnvironment.getApplication();
    AppPreferences.setEnvironment(context, Environment2.LOCAL);
    AppPreferences.setLocalEnvApiUrl(context, "127.0.0.1:" + server.port());
    AppPreferences.setLocalEnvClientKey(context, "local-client");
    AppPreferences.setLocalEnvClientSecret(context, clientSecret);
    // Called after the LOCAL url, key and secret are stored, so the switch takes all three.
    ConfigManager.switchEnvironment(context);
    User user = new User();
    user.id = "1";
    user.login = "doteam";
    AppPreferences.setUser(context, user);
    return AnalyticsTracker.getInstance(context);
  }

  private JsonObject posted(String offset) {
    for (JsonObject event : server.metrics()) {
      JsonObject data = event.getAsJsonObject("data");
      // A search posts the same event without an offset (the stand-in keeps other tests' events).
      if (event.get("name").getAsString().equals("do.android.browse_shared_recipes")
          && data.has("offset") && offset.equals(data.get("offset").getAsString())) {
        return event;
      }
    }
    // Null until the flush's request has landed; await keeps polling on it.
    return null;
  }

  private static void await(BooleanSupplier condition) throws InterruptedException {
    // Polls for up to 20 seconds. Each round advances the main looper 100 ms so posted and delayed
    // tasks run, then sleeps 20 ms of real time so the HTTP request can progress.
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }
}
