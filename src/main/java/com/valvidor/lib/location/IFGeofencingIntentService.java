package com.valvidor.lib.location;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.BuildType;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.sync.SyncHttpClient;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * This IntentService is called by the OS when one or more geofences are triggered. This will
 * gather all the Geofences that have been triggered and send them to the Satellite Server.
 *
 * On debug and development builds this also logs:
 *  - the event type and IDs of the triggered Geofences
 *  - the last known Location.
 */
public class IFGeofencingIntentService extends IntentService {

    /**
     * IntentService needs a worker thread name; the simple class name is used, and the no-argument
     * constructor is needed for the system to create the service.
     */
    public IFGeofencingIntentService() {
        super(IFGeofencingIntentService.class.getSimpleName());
    }

    @Override protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        List<Geofence> triggeredEvents = geofencingEvent.getTriggeringGeofences();

        // Bail out if the event carries an error or no geofences.
        if (geofencingEvent.hasError() || triggeredEvents == null) {
            // On this path the method returns before completeWakefulIntent, so the receiver's wake
            // lock is not released here.
            Logger.logInfo(IFGeofencingIntentService.class, "Linkly-Location", "Error fetching geofencing event");
            // Flagging GEOFENCE_NOT_AVAILABLE makes the next GeofenceManager.refreshGeofences()
            // force every geofence to be registered again.
            if (geofencingEvent.getErrorCode() == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
                AppPreferences.setLocationReadded(this, true);
            }
            return;
        }

        // Determine the specific event type for this geofence; other transitions are ignored.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        String eventType;
        switch (geofenceTransition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                eventType = "entry";
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                eventType = "exit";
                break;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                eventType = "dwell";
                break;
            default:
                // Unknown transitions return before completeWakefulIntent is reached, like the
                // error path above.
                return;
        }

        // Determine when the geofence was triggered.
        String timestamp = AppUtils.formatTimestamp(System.currentTimeMillis());
        // The timestamp is taken when the service runs, which can be later than the moment the OS
        // detected the transition.
        String deviceIdentifier = AppUtils.getDeviceIdentifier(this);
        String accessToken = AccountManager2.getInstance(this).getAccessToken();

        // Get the user's last known location when the geofence was triggered.
        PlayServicesLocator locator = new PlayServicesLocator(this);
        // Blocks this worker thread until the client connects; that is allowed here because
        // onHandleIntent runs off the main thread.
        Location location = locator.getLastLocation();

        // With no known location nothing is posted, because accuracy can't be checked without one.
        if (location != null) {
            postGeofenceEvents(this, location, accessToken, timestamp, deviceIdentifier, triggeredEvents, eventType);
        } else {
            Logger.logInfo(IFGeofencingIntentService.class, "Linkly-Location", "No location found.");
        }

        // Release the wake lock held by the receiver.
        IFGeofencingBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * POSTs each triggered geofence to the Satellite Server, unless the location is too inaccurate
     * or follows shortly after an inaccurate one.
     */
    private void postGeofenceEvents(Context context, Location location, String accessToken, String timestamp, String deviceIdentifier, List<Geofence> geoList, String eventType) {
        Logger.logInfo(IFGeofencingIntentService.class, "Linkly-Location", "Triggering " + geoList.size() + " geofence(s) for event type " + eventType + ".");
        if (isDebugOrDevelopment(context)) {
            logGeofenceDetails(location, geoList, eventType);
        }

        // Skip events that are too inaccurate or follow shortly after an inaccurate one.
        Long lastTimeOfInaccurateGeofence = AppPreferences.getLastInaccurateGeofence(context);
        // Boxed as a Long to match the stored value it is subtracted from below.
        Long currentTimeInMilis = new Date().getTime();
        // The limit is in meters; for example an accuracy of 250 drops the event and starts a
        // 2-minute window in which later events are also skipped.
        if (location.getAccuracy() > 200) {
            Logger.logInfo(IFGeofencingIntentService.class, "Linkly-Location", "Event is being dismissed because it has an accuracy of " + location.getAccuracy() + " meters.");
            AppPreferences.setLastInaccurateGeofence(context, currentTimeInMilis);
        } else if (lastTimeOfInaccurateGeofence != null && (currentTimeInMilis - lastTimeOfInaccurateGeofence <= (60 * 2 * 1000))) {
            Logger.logInfo(IFGeofencingIntentService.class, "Linkly-Location", "Event is being skipped since there was an inaccurate event before it.");
        } else {
            // Send the regions to Satellite one by one.
            for (Geofence geofence : geoList) {
                // Append the geofence details as its own row object in a JSON array.
                StringBuilder locationsToSend = new StringBuilder();
                // A fresh UUID per row means a retried POST of the same geofence carries a
                // different record_id.
                String recordId = UUID.randomUUID().toString();
                String regionId = geofence.getRequestId();
                locationsToSend.append("{");
                // The channel id matches the one used in GeofenceManager.loadRegions to find
                // location recipes.
                locationsToSend.append("\"channel_id\":\"819446830\",");
                // Values are concatenated without JSON escaping, so a quote in a region id or
                // token would corrupt the body.
                locationsToSend.append("\"region_id\":\"" + regionId + "\",");
                locationsToSend.append("\"region_type\":\"geo\",");
                locationsToSend.append("\"event_type\":\"" + eventType + "\",");
                locationsToSend.append("\"occurred_at\":\"" + timestamp + "\",");
                locationsToSend.append("\"record_id\":\"" + recordId + "\",");
                locationsToSend.append("\"device_identifier\":\"" + deviceIdentifier + "\"");
                locationsToSend.append("}");

                String regionUrl = "https://satellite-region-events.example/mobile/region_events";

                // Convert the location array into a JSON POST string.
                locationsToSend.insert(0, "{\"access_token\":\"" + accessToken + "\",\"data\":[");
                locationsToSend.append("]}");

                // POST it.
                boolean success = SyncHttpClient.postToUrl(context, regionUrl, locationsToSend.toString());
                String postResult = success ? "Successfully POSTed region." : "Failed POSTing region.";
                Logger.logInfo(IFGeofencingIntentService.class, "Linkly-Location", postResult);
            }
        }
    }

    /**
     * @return true on debug and development builds; false otherwise.
     */
    private boolean isDebugOrDevelopment(Context context) {
        // Any ResponseException while reading the config leaves this false, so details are not
        // logged.
        boolean isDebugOrDevelopment = false;
        try {
            BuildType buildType = ConfigManager.getConfig(context).getChannel();
            isDebugOrDevelopment = BuildType.DEBUG.equals(buildType)
                    || BuildType.DEVELOPMENT.equals(buildType);
        } catch (ResponseException e) {
            e.printStackTrace();
        }
        return isDebugOrDevelopment;
    }

    /**
     * Logs every triggering geofence id and the full location; called only on debug and
     * development builds.
     */
    private void logGeofenceDetails(Location location, List<Geofence> geoList, String eventType) {
        StringBuilder sb = new StringBuilder();
        sb.append("Geofence information - ");

        for (Geofence geofence : geoList) {
            sb.append("Geofence[id:" + geofence.getRequestId() + "] ");
        }
        sb.append(" - Event type '" + eventType + "' with a last known location of " + location.toString() + ".");
        Logger.logInfo(IFGeofencingIntentService.class, "Linkly-Location", sb.toString());
    }
}
