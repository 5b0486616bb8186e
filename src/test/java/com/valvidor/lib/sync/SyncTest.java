package com.valvidor.lib.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.valvidor.lib.StandInSession.await;
import static com.valvidor.lib.StandInSession.call;
import static com.valvidor.lib.StandInSession.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;

import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;
import com.valvidor.dobutton.ButtonActivity;
import com.valvidor.dobutton.push.PushRegistrar;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.RefreshReason;
import com.valvidor.lib.StandInSession;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.database.TriggerEvents;
import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.RecipeHolder;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.TriggerEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.ApiServer;

/**
 * Sync, the failed-run notice and its retry, and pushed notices, against the API stand-in, for a new
 * user signed up there (a signed-in device on Wi-Fi).
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
  /**
   * Holds the reason of every RecipeHolder posted on the bus while this instance is registered.
   * The tests wait on it for a sync to end.
   */
  private final List<RefreshReason> finished = new ArrayList<>();
  private ApiServer server;
  private Context context;
  private String email;
  private String token;

  @Before
  public void signUpOnStandIn() throws Exception {
    server = ApiServer.shared();
    context = RuntimeEnvironment.getApplication();
    StandInSession.pointAppAtStandIn(context);
    // The address is new on each run because one API server is shared by all tests, so a repeated
    // sign-up would clash with an earlier user.
    email = "sync" + System.nanoTime() + "@mail.example";
    token = StandInSession.signUp(context, email, "sync-pass-1");
    // Storage is mounted and Wi-Fi connected before any sync starts, so every test begins on a
    // device that can reach the server.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    setNetwork(ConnectivityManager.TYPE_WIFI, true);
    // The bus holds this instance until unregister() runs, so a finished test does not collect the
    // events of later tests.
    BusProvider.getBus().register(this);
  }

  @After
  public void unregister() {
    BusProvider.getBus().unregister(this);
  }

  @Subscribe
  public void onFinished(RecipeHolder holder) {
    finished.add(holder.getRecipe());
  }

  @Test
  public void syncsMergeTheServerCopyAndTombstoneWhatIsGone() throws Exception {
    addRecipe("7001", "Ring me");
    addRecipe("7002", "Quiet");
    SyncManager.getInstance(context).requestFirstTimeSync();
    // The first-time sync counts as done once it posts CHANNEL_ICON_CACHE_CURRENT.
    await(() -> finished.contains(RefreshReason.CHANNEL_ICON_CACHE_CURRENT));
    // names() keeps the order of getAllRecipes, which here is the order of adding.
    assertEquals(List.of("Ring me", "Quiet"), names());

    String ring = PersonalRecipeDao.getAllRecipes().get(0).id;
    String quiet = PersonalRecipeDao.getAllRecipes().get(1).id;
    // "enabled=on" is sent so the edit renames the recipe but keeps it on. A form without it turns
    // the recipe off.
    call(token, "POST", "/appviews/personal_recipes/" + ring + "/edit", "name=Ring me twice&enabled=on");
    call(token, "POST", "/appviews/personal_recipes/" + quiet + "/delete", "");
    SyncManager.getInstance(context).requestSync();
    await(() -> finished.contains(RefreshReason.NORMAL));
    assertEquals(List.of("Ring me twice"), names());
    // getAllRecipes leaves out the deleted recipe, yet getRecipe still returns it, marked as
    // tombstoned rather than removed.
    assertTrue(PersonalRecipeDao.getRecipe(quiet).isTombstoned);

    // Signing out resets the synced data.
    AccountManager2.getInstance(context).logout(true, null);
    // The reset is awaited, not checked at once.
    await(() -> PersonalRecipeDao.getRecipe(ring) == null);
  }

  @Test
  public void theRetryAlarmSendsAStoredRunAndTheFailedNoticeGoes() throws Exception {
    addRecipe("7001", "Ring me");
    // This is the id the server gave the added recipe. The stored run and the press the server
    // later records must both carry it.
    String id = JsonParser.parseString(call(token, "GET", "/personal_recipes", null)).getAsJsonArray().get(0)
        .getAsJsonObject().get("id").getAsString();
    // The run is six minutes old, so lastFailedRetry is 360000 ms before now.
    storeFailedRun(id, 6);

    // Once signed in, SyncManager sets the 30-minute alarm, which starts SendTriggerEventService.
    SyncManager.getInstance(context);
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
        .getNextScheduledAlarm();
    assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
    // Firing the alarm only starts the service. runNextStartedService runs it, and the notice is
    // already up when it returns.
    alarm.operation.send();
    StandInSession.runNextStartedService();
    assertNotNull(notification(50927));

    // The notice is expected to be gone only after every stored run has been sent and removed.
    await(() -> TriggerEvents.getAllTriggerEvents().isEmpty());
    assertNull(notification(50927));
    // The press reaches the server with the recipe's id as statement_id.
    assertEquals(id, server.presses(email).get(0).get("statement_id").getAsString());
  }

  @Test
  public void aFailedRunIsBroadcastAndKeptUntilCancelAll() throws Exception {
    // With no connection the send fails, and the run is stored instead.
    setNetwork(ConnectivityManager.TYPE_WIFI, false);
    TriggerEvent event = new TriggerEvent();
    event.appName = AppType.DO_BUTTON.name();
    event.eventId = "e1";
    event.recipeId = "1";
    event.occurredAt = AppUtils.formatTimestamp(System.currentTimeMillis());
    new SendEventTask(context, event, "BUTTON_APP").executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    await(() -> !TriggerEvents.getAllTriggerEvents().isEmpty());
    // This expects the sync-status broadcast to be the first one the app sent in this test.
    Intent status = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
    assertEquals(2, status.getIntExtra("EXTRA_SYNC_STATUS", 0));

    // Five minutes on, the notice shows; its "Cancel all" clears it and the stored runs.
    TriggerEvents.deleteAllTriggerEvents();
    // The run stored by the failed send is cleared first, so only one run, six minutes old, is
    // stored when the notice shows.
    storeFailedRun("1", 6);
    FailedNotifier.showFailedNotification(context);
    // actions[0] is the notice's "Cancel all".
    notification(50927).actions[0].actionIntent.send();
    // Idling gives the cancel action time to run before the checks.
    idle(100);
    assertNull(notification(50927));
    assertTrue(TriggerEvents.getAllTriggerEvents().isEmpty());
  }

  @Test
  public void pushedRunsAndFailuresOpenTheButtonAndUpdateRecipesSyncs() throws Exception {
    PersonalRecipe recipe = new PersonalRecipe();
    recipe.id = "42";
    recipe.name = "Ring me";
    recipe.save();
    // The failed-run push comes first and carries no alert.
    push("url", "https://app.example/recipe_failed/42", null);
    Thread.sleep(5); // a notification's id is the time in milliseconds
    push("url", "https://app.example/use_recipe/42", "A recipe was added for you");
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // There are two notices only because the sleep gave them different ids. Equal ids would make
    // the second replace the first.
    assertEquals(2, manager.getActiveNotifications().length);
    for (android.service.notification.StatusBarNotification shown : manager.getActiveNotifications()) {
      Intent opens = shadowOf(shown.getNotification().contentIntent).getSavedIntent();
      assertEquals(ButtonActivity.class.getName(), opens.getComponent().getClassName());
    }

    // The app registers this device's push id with the API, which then knows it.
    PushRegistrar.registerDevice(context);
    String device = "/devices?device_token=" + UAirship.shared().getPushManager().getChannelId() + "&mobile_app_id=18";
    // A 200 answer to the DELETE shows the server knew the device, and await retries until the
    // registration has reached it. The lambda wraps errors in AssertionError because it cannot
    // throw a checked exception.
    await(() -> {
      try {
        return StandInSession.open(token, "DELETE", device, null).getResponseCode() == 200;
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });

    push("update_recipes", "1", null);
    // The update push posts no notice of its own.
    assertEquals(2, manager.getActiveNotifications().length);
    Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(DataSyncService.class.getName(), sync.getComponent().getClassName());
    // The sync it starts is a normal one, not a first-time sync.
    assertEquals("NORMAL", sync.getStringExtra(SyncManager.EXTRA_TYPE));
  }

  private void push(String key, String value, String alert) {
    Bundle extras = new Bundle();
    extras.putString(key, value);
    // Without an alert the push carries data only.
    if (alert != null) {
      extras.putString("com.urbanairship.push.ALERT", alert);
    }
    UAirship.shared().getPushManager().deliverPush(new PushMessage(extras));
  }

  private void storeFailedRun(String recipeId, int minutesAgo) {
    TriggerEvent event = new TriggerEvent();
    event.appName = AppType.DO_BUTTON.name();
    event.eventId = "e" + System.nanoTime();
    event.recipeId = recipeId;
    event.occurredAt = AppUtils.formatTimestamp(System.currentTimeMillis());
    // minutesAgo * 60000L is computed in long. 6 gives 360000 ms before now, stored as a decimal
    // string of epoch milliseconds.
    event.lastFailedRetry = String.valueOf(System.currentTimeMillis() - minutesAgo * 60000L);
    event.save();
  }

  private Notification notification(int id) {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    return shadowOf(manager).getNotification(id);
  }

  private static List<String> names() {
    List<String> names = new ArrayList<>();
    for (PersonalRecipe recipe : PersonalRecipeDao.getAllRecipes()) {
      names.add(recipe.name);
    }
    return names;
  }

  private void setNetwork(int type, boolean connected) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // The arguments are the detailed state, the network type, subtype 0, available, and then the
    // coarse state. Both states follow the connected flag.
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected
        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
        connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
  }

  /** Adds one of the stand-in's shared recipes to the user's own, as its web page does. */
  private void addRecipe(String sharedId, String name) throws Exception {
    call(token, "POST", "/appviews/shared_recipes/" + sharedId, "name=" + name);
  }

}
