package com.valvidor.lib.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.database.LocationStore;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.errors.RecipeException;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.Location;
import com.valvidor.lib.object.PersonalRecipe;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.ModelList;

/**
 * Lists all the {@link com.valvidor.lib.object.PersonalRecipe}s with a CHANNEL TRIGGER and LOCATION
 * TYPE.
 *
 * Registers a Geofence for each of them and removes the stored Geofences that are no longer
 * needed.
 */
public class GeofenceManager implements ResultCallback<Status>, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private Context context;
    private Activity activity;

    /**
     * Geofences to register on the next connection; filled by refreshGeofences and never cleared,
     * so calling it again on the same instance adds to them.
     */
    private List<Geofence> geofences;
    private List<String> geofenceIdsToRemove;
    /**
     * Set once removal starts, so the result of the removal ends the update in onResult instead of
     * starting another removal.
     */
    private boolean removalInProgress;
    /**
     * Every loaded location, new or already stored; finishUpdate saves this whole list after
     * clearing the store.
     */
    private ModelList<Location> locations;

    private PendingIntent geofencePendingIntent;
    private GoogleApiClient client;

    private PlayServicesLocator playServices;

    public GeofenceManager(Context context) {
        this.context = context;
        this.activity = null;
        this.locations = new ModelList<Location>();
        this.geofences = new ArrayList<Geofence>();
        this.geofenceIdsToRemove = new ArrayList<String>();
        this.removalInProgress = false;
        this.playServices = new PlayServicesLocator(context);
    }

    /**
     * Create Geofence Objects from a Recipe list.
     */
    public final void refreshGeofences() {
        // Force re-adding when flagged or when the geofence receiver is not registered.
        boolean forceUpdate = AppPreferences.isLocationReadded(context) || !isReceiverRegistered(context);
        // The receiver's PendingIntent is missing after a restart or reinstall, when registered
        // geofences are lost too.
        refreshGeofences(forceUpdate);
    }

    public final void refreshGeofences(boolean forceUpdate) {
        // Bypass location updates on devices that do not have Google Play Services.
        if (!playServices.isPlayServicesAvailable()) {
            return;
        }

        try {
            // Load lat/lon, radius, and other info from the PersonalRecipe.TriggerFields.
            List<Location> locations = loadRegions();

            // Ids of stored geofences that are still active.
            List<String> loadedIds = new ArrayList<String>();

            // Format each geofence and add to the building-block lists.
            for (Location location : locations) {
                // Added even when already stored, because finishUpdate wipes the store and saves
                // only this list.
                this.locations.add(location);

                // Check if a Geofence for this location is in the store.
                boolean isInDatabase = LocationStore.hasLocation(location.id);

                // Stored geofences are kept and only excluded from removal.
                if (!forceUpdate && isInDatabase) {
                    loadedIds.add(location.id);
                } else {
                    Geofence geofence = AppUtils.toGeofence(location);
                    geofences.add(geofence);
                    loadedIds.add(location.id);
                }
            }

            // All local geofences need to be removed if all Channel Triggers are off.
            if (locations.size() == 0) {
                List<Location> storedGeofences = LocationStore.getAllLocations();
                for (Location location : storedGeofences) {
                    geofenceIdsToRemove.add(location.id);
                }
            } else {
                Cursor geofenceCursor = LocationStore.queryLocationsExcluding(context, loadedIds);
                // If the cursor is empty or null it is left unclosed in the empty case; nothing is
                // removed.
                if (geofenceCursor != null && geofenceCursor.moveToFirst()) {
                    int idFieldIndex;
                    int numRows = geofenceCursor.getCount();
                    for (int i = 0; i < numRows; i++) {
                        geofenceCursor.moveToPosition(i);
                        idFieldIndex = geofenceCursor.getColumnIndex("location_id");
                        String geofenceId = geofenceCursor.getString(idFieldIndex);
                        geofenceIdsToRemove.add(geofenceId);
                    }
                    geofenceCursor.close();
                }
            }

            // Connect the client to add or remove Geofences.
            if (geofences.size() > 0 || geofenceIdsToRemove.size() > 0) {
                client = new GoogleApiClient.Builder(context)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();
                client.connect();
            }
        } catch (RecipeException e) {
            // There are still location-based PersonalRecipes that do not have the triggerFields populated.
            // Recheck when the regions are re-added.
            AppPreferences.setLocationReadded(context, true);
        } catch (ApiException ae) {
            // Do nothing.
        }
    }

    /**
     * Called when client is connected, to add the new geofences or remove the stale ones.
     *
     * @param bundle
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Adding comes first; onResult then starts the removal, so both run over one connection.
        if (geofences.size() > 0) {
            addGeofences();
        } else if (geofenceIdsToRemove.size() > 0) {
            removeGeofences();
        } else {
            finishUpdate();
        }
    }

    /**
     * Reconnect the location client when the connection is suspended.
     *
     * @param i
     */
    @Override
    public void onConnectionSuspended(int i) {
        client.connect();
    }

    /**
     * Try to resolve a failed connection; otherwise mark the geofences to be re-added.
     *
     * @param result
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Logger.logInfo(GeofenceManager.class, "Linkly-Location", "Location client connection failed");

        // A resolution can only be started from an activity; since activity is always null in the
        // shown code, a resolvable failure is just dropped without setting the flag.
        if (result.hasResolution()) {
            if (activity != null) {
                try {
                    // Request code 100 must match what the hosting activity checks in
                    // onActivityResult.
                    result.startResolutionForResult(activity, 100);
                } catch (IntentSender.SendIntentException e) {
                    Logger.logException(e);
                    AppPreferences.setLocationReadded(context, true);
                }
            }
        } else {
            AppPreferences.setLocationReadded(context, true);
        }
    }

    /**
     * Handles the result of adding or removing geofences.
     *
     * @param status
     */
    @Override
    public void onResult(Status status) {
        if (status.isSuccess()) {
            // After a successful add, a pending removal runs next; after the removal itself,
            // removalInProgress sends it to finishUpdate.
            if (geofenceIdsToRemove.size() > 0 && !removalInProgress) {
                // If adding worked and there are geofences to remove, then remove the disabled geofences.
                removeGeofences();
            } else {
                finishUpdate();
            }

            // A success at any step clears the flag, even if a later removal fails.
            AppPreferences.setLocationReadded(context, false);
        } else if (status.getStatusCode() == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
            Logger.logDebug("Linkly-Location", "Geofence(s) not available. Re-add them");
            AppPreferences.setLocationReadded(context, true);
        }
    }

    /**
     * Add geofences to the client.
     */
    private void addGeofences() {
        Logger.logInfo(GeofenceManager.class, "Linkly-Location", "Adding " + geofences.size() + " geofence(s).");
        // INITIAL_TRIGGER_DWELL fires right away for a device already dwelling inside a newly
        // added fence.
        GeofencingRequest request = new GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL).addGeofences(geofences).build();
        LocationServices.GeofencingApi.addGeofences(client, request, getGeofencePendingIntent(context)) /* result calls #onResult */
                .setResultCallback(this);
    }

    /**
     * Remove outstanding geofences from the client.
     */
    private void removeGeofences() {
        removalInProgress = true;
        Logger.logInfo(GeofenceManager.class, "Linkly-Location", "Removing " + geofenceIdsToRemove.size() + " geofence(s).");
        LocationServices.GeofencingApi.removeGeofences(client, geofenceIdsToRemove)
                .setResultCallback(this);
    }

    /**
     * @param context
     *
     * @return true if the geofence receiver has been activated.
     */
    private boolean isReceiverRegistered(Context context) {
        Intent intent = createGeofenceIntent(context);
        // FLAG_NO_CREATE returns null instead of creating one, so this only checks whether the
        // intent from getGeofencePendingIntent still exists.
        PendingIntent test = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);
        return test != null;
    }

    /**
     * Loads triggered regions into a list.
     *
     * @return the list of triggered locations.
     *
     * @throws RecipeException if a recipe's triggerFields are not populated.
     */
    private List<Location> loadRegions() throws RecipeException {
        List<Location> locations = new ArrayList<Location>();
        CursorList<PersonalRecipe> recipes = PersonalRecipeDao.getRecipesByTriggerChannel("819446830", true);
        Gson gson = new Gson();
        for (PersonalRecipe recipe : recipes) {
            // If the fields are missing a region, force the PersonalRecipe sync and try again later.
            PersonalRecipe.TriggerFields triggerFields = gson.fromJson(recipe.triggerFieldsString, PersonalRecipe.TriggerFields.class);
            // One incomplete recipe throws for the whole list, so no partial set of geofences is
            // registered.
            if (triggerFields == null || triggerFields.region == null) {
                throw new RecipeException("Personal Recipe trigger fields are not yet populated.");
            }
            Location location = new Location();
            location.id = triggerFields.region.id;
            location.type = triggerFields.region.type;
            location.latitude = triggerFields.region.latitude;
            location.longitude = triggerFields.region.longitude;
            location.radius = triggerFields.region.radius;
            location.address = triggerFields.region.address;
            location.description = triggerFields.region.description;
            location.region_type = getRegionType(recipe);
            locations.add(location);
        }
        return locations;
    }

    /**
     * @param recipe containing a Channel Trigger with a Location type
     *
     * @return the specific Location trigger type
     */
    private String getRegionType(PersonalRecipe recipe) {
        // An unknown trigger id throws IllegalStateException, which refreshGeofences does not
        // catch.
        switch (recipe.triggerId) {
            case "210303884":
                return "LOCATION_ENTER";
            case "1299681132":
                return "LOCATION_EXIT";
            case "1047594237":
                return "LOCATION_ENTER_AND_EXIT";
        }
        throw new IllegalStateException(recipe.triggerId + " is not matching to any location type");
    }

    /**
     * @param context
     *
     * @return the cached PendingIntent that broadcasts geofence transitions to
     * {@link IFGeofencingBroadcastReceiver}
     */
    private PendingIntent getGeofencePendingIntent(Context context) {
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }

        Intent intent = createGeofenceIntent(context);
        // Request code 0 and the same intent as isReceiverRegistered, so both refer to the same
        // PendingIntent.
        geofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return geofencePendingIntent;
    }

    /**
     * @param context
     *
     * @return Intent for the Broadcast Receiver to handle
     */
    private Intent createGeofenceIntent(Context context) {
        return new Intent(context, IFGeofencingBroadcastReceiver.class);
    }

    /**
     * Empty the Location DB and persist the current Location memory list. Disconnect just after.
     */
    private void finishUpdate() {
        // For the removal case, remove the outstanding geofences from the DB.
        LocationStore.clearLocations();

        // For the addition case, save the updated geofences to the DB.
        if (locations.size() > 0) {
            locations.saveAll();
        }

        // Disconnects only after the store is updated; the client is not used again by this
        // instance.
        client.disconnect();
    }
}
