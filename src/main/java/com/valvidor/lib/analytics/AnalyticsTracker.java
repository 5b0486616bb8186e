/*
 * Collects analytics events into an in-memory queue and sends them in batches to the metrics API,
 * also sending events other than sync ones to Google Analytics as screen views. Each track call
 * adds device, session, user and timing fields from buildEventData to the caller's data, wraps the
 * result as a name/data map and appends it to pendingMetrics. A single-thread scheduler started by
 * the constructor calls flush every 20 seconds; flush swaps the queue out and hands the batch to
 * MetricApi, and SendEventsCallback re-queues a batch that fails. Fields carry state between
 * calls: the previous event name, the last browse tab and the current promo id.
 */
package com.valvidor.lib.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.CredentialStore;
import com.valvidor.lib.SharedPrefs;
import com.valvidor.lib.api.MetricApi;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AnalyticsTracker {

  /**
   * Shared formatter for created_at, giving local time followed by a numeric zone offset such as
   * +0100.
   */
  private static final SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");

  private final Context context;
  /**
   * Events waiting for the next flush, each with a "name" string and a "data" map; flush replaces
   * the list object and SendEventsCallback appends failed batches back, reaching it through
   * package access.
   */
  List<HashMap<String,Object>> pendingMetrics;
  private MetricApi metricApi;
  private Tracker gaTracker;
  /**
   * Read from shared preferences or created once, then sent with every event.
   */
  private String installationUuid;
  private String shownUuid;
  /**
   * Id shared by a promo suggestion and the views after it; only recipe and widget suggestions
   * replace it, and it is null before the first of them.
   */
  private String promoUuid;
  /**
   * Full name of the last event built, sent as previous_event_name with the next one.
   */
  private String previousEventName;
  private EntryPoint browseType;

  public static String generateUuid() {
    return UUID.randomUUID().toString();
  }


  public static AnalyticsTracker instance;
  /**
   * Lazily creates one tracker from the application context, so all callers share one queue and
   * one flush schedule.
   */
  public static AnalyticsTracker getInstance(Context context) {
    if (instance == null) {
      instance = new AnalyticsTracker(context.getApplicationContext());
    }
    return instance;
  }

  private AnalyticsTracker(Context context) {
    this.context = context.getApplicationContext();
    this.metricApi = new MetricApi(this.context);
    this.pendingMetrics = new ArrayList<>();
    try {
      // If the config lookup throws ResponseException, gaTracker stays null and track() then skips
      // Google Analytics.
      this.gaTracker = GoogleAnalytics.getInstance(context).newTracker(ConfigManager.getConfig(context).googleAnalyticsId);
    } catch (ResponseException e) {}
    // A new random id is created and saved only when none is stored, so the id stays the same
    // across launches.
    this.installationUuid = SharedPrefs.getString(context, "com.valvidor.lib.PREFS", "ifttt_installation_uuid");
    if (installationUuid == null) {
      installationUuid = UUID.randomUUID().toString();
      SharedPrefs.putString(context, "com.valvidor.lib.PREFS", "ifttt_installation_uuid", installationUuid);
    }

    // Runs the first flush at once and then every 20 seconds on the pool's own thread.
    Executors.newScheduledThreadPool(1).scheduleAtFixedRate(new EventFlushTask(this), 0, 20, TimeUnit.SECONDS);
  }

  public void track(String eventName) {
    track(eventName, new HashMap<String, String>());
  }

  /**
   * Caller entries are put after the built fields, so a caller key such as last_browse_tab
   * replaces the built one.
   */
  public void track(String eventName, Map<String, String> data) {
    String doPrefix = AppUtils.isDoApp(context) ? "do." : "";
    // Example: "edit_recipe" becomes "do.android.edit_recipe" when AppUtils.isDoApp is true,
    // otherwise "android.edit_recipe".
    String fullEventName = doPrefix + "android." + eventName;

    // The base name is passed too because buildEventData matches shared-recipe events by their
    // unprefixed name.
    HashMap<String, Object> dataMap = buildEventData(fullEventName, eventName);
    dataMap.putAll(data);

    HashMap<String,Object> metricDataMap = new HashMap<>();

    metricDataMap.put("name", fullEventName);
    metricDataMap.put("data", dataMap);

    pendingMetrics.add(metricDataMap);

    // Sync events are only sent to the metrics API, not to Google Analytics.
    if (gaTracker != null && !"sync".equals(eventName) && !"sync_success".equals(eventName)) {
      gaTracker.setScreenName(eventName);
      gaTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
  }

  public void setBrowseType(EntryPoint type) {
    this.browseType = type;
  }

  /**
   * An EntryPoint without a mapping here throws IllegalStateException. Example: (SEARCH, 40) sends
   * mode "search" and offset "40".
   */
  public void trackBrowseSharedRecipes(EntryPoint type, int offset) {
    String mode;
    switch (type) {
      case COLLECTION:
        mode = "collections";
        break;
      case CREATE:
        mode = "create";
        break;
      case RECOMMENDED:
        mode = "recommended";
        break;
      case CHANNEL:
        mode = "channel";
        break;
      case SEARCH:
        mode = "search";
        break;
      default:
        throw new IllegalStateException("Create type " + type + " not currently supported.");
    }

    HashMap<String, String> data = new HashMap<>();
    data.put("mode", mode);
    data.put("offset", Integer.toString(offset));
    track("browse_shared_recipes", data);
  }

  /**
   * The tab is added only after setBrowseType, because browseTypeName needs a non-null browseType.
   */
  public void trackRecipeCreateSuccess() {
    HashMap<String, String> data = new HashMap<>();
    if (browseType != null) {
      data.put("last_browse_tab", browseTypeName());
    }
    track("recipe_create_success", data);
  }

  public void trackEditRecipe(SaveStatus event) {
    String status;
    switch (event) {
      case DISMISSED:
        status = "dismissed";
        break;
      case SAVED:
        status = "saved";
        break;
      case SHOWN:
        // Each SHOWN event starts a new id, replacing the previous one before the event is queued.
        shownUuid = generateId();
        status = "shown";
        break;
      default:
        throw new IllegalStateException("Event type " + event.name() + " not currently supported.");
    }

    HashMap<String, String> data = new HashMap<>();
    data.put("event", status);
    track("edit_recipe", data);
  }

  public void trackShareEvent(String eventName, String statementId, String pressUuid) {
    trackPressEvent(eventName, ShareSource.NONE, statementId, pressUuid);
  }

  public void trackPressEvent(String eventName, ShareSource source, String statementId, String pressUuid) {
    trackPressEventWithData(eventName, source, statementId, pressUuid, null);
  }

  /**
   * Adds "aspect" only for share intent, widget and hover sources, so NONE from trackShareEvent
   * sends no aspect key; eventData is merged last, so its keys win.
   */
  public void trackPressEventWithData(String eventName, ShareSource source, String statementId,
      String pressUuid, HashMap<String, String> eventData) {
    String aspect;
    switch (source) {
      case SHARE_INTENT:
        aspect = "share_intent";
        break;
      case WIDGET:
        aspect = "widget";
        break;
      case HOVER:
        aspect = "floating_button";
        break;
      default:
        aspect = null;
        break;
    }

    HashMap<String, String> data = new HashMap<>();
    data.put("press_uuid", pressUuid);
    data.put("statement_id", statementId);

    if (aspect != null) {
      data.put("aspect", aspect);
    }

    if (eventData != null) {
      data.putAll(eventData);
    }

    track(eventName, data);
  }


  public void trackRecipeOverlayClosed(String method) {
    HashMap<String, String> data = new HashMap<>();
    data.put("close_method", method);
    track("recipe_overlay_closed", data);
  }

  /**
   * The id at newPos is sent as statement_id, so the list must be in its post-move order and
   * newPos a valid index. Example: newPos 2 with [a, b, c] sends statement_id "c".
   */
  public void trackRecipeReordered(int newPos, int oldPos, List<String> personalRecipeIds) {
    Map<String,String> data = new HashMap<>();
    data.put("new_position", String.valueOf(newPos));
    data.put("old_position", String.valueOf(oldPos));
    data.put("sorted_personal_recipes", Arrays.toString(personalRecipeIds.toArray()));
    data.put("statement_id", personalRecipeIds.get(newPos));
    track("recipe_reordered", data);
  }

  public void trackPromo(SuggestionEvent event) {
    trackPromoWithOffset(event, null);
  }

  public void trackPromoWithOffset(SuggestionEvent event, Integer offset) {
    String eventName;
    switch (event) {
      case RECIPE_SUGGESTED:
        eventName = "promo_recipe_suggested";
        // The matching viewed event reuses this id, so a suggested/viewed pair share one uuid.
        promoUuid = generateId();
        break;
      case RECIPE_VIEWED:
        eventName = "promo_recipe_viewed";
        break;
      case WIDGET_SUGGESTED:
        eventName = "promo_widget_suggested";
        promoUuid = generateId();
        break;
      case WIDGET_VIEWED:
        eventName = "promo_widget_viewed";
        break;
      // Hovering events keep whatever promoUuid is current.
      case HOVERING_SUGGESTED:
        eventName = "promo_hovering_suggested";
        break;
      case HOVERING_VIEWED:
        eventName = "promo_hovering_viewed";
        break;
      default:
        throw new IllegalStateException("Event type " + event.name() + " not currently supported.");
    }

    HashMap<String, String> data = new HashMap<>();
    data.put("uuid", promoUuid);

    if (offset != null) {
      data.put("offset", offset.toString());
    }

    track(eventName, data);
  }

  public void trackRecipeCancel(String cancelUuid, String pressUuid) {
    HashMap<String, String> data = new HashMap<>();
    data.put("cancel_uuid", cancelUuid);
    data.put("press_uuid", pressUuid);
    data.put("mode", "cancelled");
    track("recipe_cancel", data);
  }

  /**
   * Gathers the fields sent with every event, plus browse context for three shared-recipe events;
   * it also stores eventName as previousEventName, so each call changes state.
   */
  private HashMap<String, Object> buildEventData(String eventName, String baseEventName) {
    HashMap<String, Object> eventData = new HashMap<>();

    AppType appType = AccountManager2.getInstance(context).getAppType();
    // The app type tested here sends no tool field; any other type outside the three cases below
    // throws IllegalStateException.
    if (appType != AppType.IFTTT) {
      String tool;
      switch (appType) {
        case DO_BUTTON:
          tool = "button";
          break;
        case DO_CAMERA:
          tool = "camera";
          break;
        case DO_NOTE:
          tool = "note";
          break;
        default:
          throw new IllegalStateException("App " + appType.name() + " is not currently supported.");
      }

      eventData.put("tool", tool);
    }

    // Millisecond offsets of the device zone become whole seconds. Example: a raw offset of
    // 3600000 ms gives timezone_offset_secs 3600, and a zone without daylight saving gives
    // dst_offset_secs 0.
    final TimeZone timeZone = new GregorianCalendar().getTimeZone();
    final int rawOffset = (int) TimeUnit.SECONDS.convert(timeZone.getRawOffset(), TimeUnit.MILLISECONDS);
    final int dstSavings = (int) TimeUnit.SECONDS.convert(timeZone.getDSTSavings(), TimeUnit.MILLISECONDS);

    eventData.put("session_id", AppPreferences.getAnalyticsSession(context));
    eventData.put("android_version", Integer.toString(Build.VERSION.SDK_INT));
    eventData.put("device_name", Build.MODEL);
    eventData.put("ifttt_installation_uuid", installationUuid);
    eventData.put("created_at", dateFormat.format(new Date()));
    eventData.put("timezone_offset_secs", rawOffset);
    eventData.put("dst_offset_secs", dstSavings);
    // If the package is not found, the error is logged and only app_version is left out.
    try {
      final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      final String version = pInfo.versionName;
      eventData.put("app_version", version);
    } catch (PackageManager.NameNotFoundException e) {
      Logger.logException(e);
    }
    final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    eventData.put("carrier_name", telephonyManager.getNetworkOperatorName());

    final User user = AccountManager2.getInstance(context).getUser();
    if (user != null) {
      if (user.login != null) {
        eventData.put("login", user.login);
      }
      if (user.id != null) {
        eventData.put("user_id", user.id);
      }
    }

    if (previousEventName != null) {
      eventData.put("previous_event_name", previousEventName);
    }

    // Set after the read above, so an event carries the name of the one before it. Example:
    // tracking "a" then "b" gives b previous_event_name "android.a" when the prefix is not added.
    previousEventName = eventName;

    // Browse context goes only to these three base names and only once a tab was set; recipe_id
    // also needs a value in CredentialStore.
    if ((baseEventName.equals("shared_recipe")
            || baseEventName.equals("use_shared_recipe_submitted")
            || baseEventName.equals("use_shared_recipe_success"))
        && browseType != null) {
      if (CredentialStore.getInstance().getRecipeId() != null) {
        eventData.put("recipe_id", CredentialStore.getInstance().getRecipeId());
      }
      eventData.put("last_browse_tab", browseTypeName());
    }

    return eventData;
  }

  /**
   * Gives the same tab strings as trackBrowseSharedRecipes; callers check browseType for null
   * first.
   */
  private String browseTypeName() {
    String name;
    switch (this.browseType) {
      case COLLECTION:
        name = "collections";
        break;
      case CREATE:
        name = "create";
        break;
      case RECOMMENDED:
        name = "recommended";
        break;
      case CHANNEL:
        name = "channel";
        break;
      case SEARCH:
        name = "search";
        break;
      default:
        throw new IllegalStateException("Create type " + this.browseType.name() + " not currently supported.");
    }
    return name;
  }

  public static String generateId() {
    return UUID.randomUUID().toString();
  }


  /**
   * The queue is swapped for a fresh list under its lock, so events tracked during the send go
   * into the next batch; an empty queue sends nothing, and the callback gets the batch to re-queue
   * it on failure.
   */
  final void flush() {
    if (!pendingMetrics.isEmpty()) {
      List<HashMap<String, Object>> eventsToSend = new ArrayList<>();
      synchronized (pendingMetrics) {
        eventsToSend.addAll(pendingMetrics);
        pendingMetrics = new ArrayList<>();
      }
      metricApi.sendMetrics(eventsToSend, new SendEventsCallback(this, eventsToSend));
    }
  }
}
