/*
 * Stand-in for Google Play Services (a device service that can't be had here): the geofencing
 * service. It keeps the geofences that the app adds, each with the PendingIntent it was added
 * with, and has no location engine of its own: the host plays a transition (playTransition) or
 * the service going off (playError), and the app's PendingIntent is fired with the event as the
 * service would fire it.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class GeofencingApi {
    private final Map<String, Geofence> geofences = new LinkedHashMap<String, Geofence>();
    private final Map<String, PendingIntent> pendingIntents = new HashMap<String, PendingIntent>();

    GeofencingApi() {
    }

    /**
     * Adds the geofences, or replaces those with the same request id. With location turned off on
     * the device, adds none and answers {@link GeofenceStatusCodes#GEOFENCE_NOT_AVAILABLE}.
     */
    public synchronized PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isLocationEnabled()) {
            return new PendingResult<Status>(new Status(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
        }
        // No limit here; Play Services refuses more than 100 active geofences per app with
        // GEOFENCE_TOO_MANY_GEOFENCES.
        for (Geofence geofence : request.getGeofences()) {
            geofences.put(geofence.getRequestId(), geofence);
            pendingIntents.put(geofence.getRequestId(), pendingIntent);
        }
        return new PendingResult<Status>(new Status(Status.SUCCESS));
    }

    public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> requestIds) {
        for (String requestId : requestIds) {
            geofences.remove(requestId);
            pendingIntents.remove(requestId);
        }
        return new PendingResult<Status>(new Status(Status.SUCCESS));
    }

    /** @return the geofences that are registered now, in the order they were added. */
    public synchronized List<Geofence> getGeofences() {
        return new ArrayList<Geofence>(geofences.values());
    }

    /**
     * Plays a transition of one registered geofence: fires its PendingIntent with the event.
     *
     * @return false when no such geofence is registered for that transition, or its PendingIntent
     * was cancelled.
     */
    public synchronized boolean playTransition(Context context, String requestId, int transition) {
        Geofence geofence = geofences.get(requestId);
        if (geofence == null || (geofence.getTransitionTypes() & transition) == 0) {
            return false;
        }
        ArrayList<String> requestIds = new ArrayList<String>();
        requestIds.add(requestId);
        return send(context, pendingIntents.get(requestId), GeofencingEvent.transitionIntent(transition, requestIds));
    }

    /**
     * Plays the service going off with the error code (e.g.
     * {@link GeofenceStatusCodes#GEOFENCE_NOT_AVAILABLE}): every geofence is dropped and each
     * PendingIntent is fired once with the error.
     */
    public synchronized void playError(Context context, int errorCode) {
        for (PendingIntent pendingIntent : new LinkedHashSet<PendingIntent>(pendingIntents.values())) {
            send(context, pendingIntent, GeofencingEvent.errorIntent(errorCode));
        }
        geofences.clear();
        pendingIntents.clear();
    }

    private boolean send(Context context, PendingIntent pendingIntent, Intent event) {
        try {
            pendingIntent.send(context, 0, event);
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }
}
