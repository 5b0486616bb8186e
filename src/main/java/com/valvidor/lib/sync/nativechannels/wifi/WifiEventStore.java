/*
 * Keeps a queue of wifi connect and disconnect events in AppPreferences as one JSON StringList,
 * where each entry is itself a JSON-serialized WifiEvent. recordWifiEvent appends to it, and
 * getWifiEvents reads it. removeWifiEvents drops entries that exactly match the given strings, and
 * clearWifiEvents writes an empty list. Every write reads and rewrites the whole stored string.
 */
package com.valvidor.lib.sync.nativechannels.wifi;

import android.content.Context;

import com.google.gson.Gson;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.sync.nativechannels.model.StringList;
import com.valvidor.lib.sync.nativechannels.model.WifiEvent;

import java.util.ArrayList;
import java.util.List;

public class WifiEventStore {

    /**
     * Builds the event from the current account's token and user id and the current time, then
     * appends it. Quotes are stripped from the SSID, so "\"Home\"" is stored as Home. With the two
     * current WifiState constants, the default branch is not reached.
     */
    public static void recordWifiEvent(Context context, String ssid, WifiState state) {
        // Create a new WifiEvent from the ssid and state
        String accessToken = AccountManager2.getInstance(context).getAccessToken();
        String userId = AccountManager2.getInstance(context).getUser().id;
        String channelId = "1089090894";
        String occurredAt = AppUtils.formatTimestamp(System.currentTimeMillis());
        WifiEvent wifiEvent = new WifiEvent();
        wifiEvent.accessToken = accessToken;
        wifiEvent.userId = userId;
        wifiEvent.channelId = channelId;
        wifiEvent.occurredAt = occurredAt;
        wifiEvent.eventData.ssid = (ssid.replaceAll("\"",""));
        switch (state) {
            case CONNECTED:
                wifiEvent.eventType = "connect_to_wifi";
                break;
            case DISCONNECTED:
                wifiEvent.eventType = "disconnect_from_wifi";
                break;
            default:
                throw new IllegalStateException("Wifi status " + state.name() + " not supported.");
        }
        // Add this event to the JSON list stored in the preferences
        StringList events;
        String eventsJson = AppPreferences.getSsidConnectionEvents(context);
        Gson gson = new Gson();
        // Null means nothing has been stored yet, so the list starts empty.
        if (eventsJson == null) {
            events = new StringList();
        } else {
            events = gson.fromJson(eventsJson, StringList.class);
        }
        events.values.add(gson.toJson(wifiEvent));
        AppPreferences.setSsidConnectionEvents(context, gson.toJson(events));
    }
    /**
     * A null stored string makes Gson return null, which becomes an empty list. Changes made to
     * the returned list are not saved unless they are written back.
     */
    public static List<String> getWifiEvents(Context context) {
        Gson gson = new Gson();
        StringList events = gson.fromJson(AppPreferences.getSsidConnectionEvents(context), StringList.class);
        if (events == null) {
            return new ArrayList<String>();
        } else {
            return events.values;
        }
    }

    public static void clearWifiEvents(Context context) {
        StringList events = new StringList();
        AppPreferences.setSsidConnectionEvents(context, new Gson().toJson(events));
    }

    /**
     * Removal matches whole strings by equals, so callers pass strings taken from getWifiEvents.
     * Each string removes one stored occurrence. Null or empty input reads and writes nothing.
     */
    public static void removeWifiEvents(Context context, List<String> events) {
        if (events != null && events.size() != 0) {
            Gson gson = new Gson();
            StringList storedEvents = gson.fromJson(AppPreferences.getSsidConnectionEvents(context), StringList.class);
            for (String event : events) {
                storedEvents.values.remove(event);
            }
            AppPreferences.setSsidConnectionEvents(context, gson.toJson(storedEvents));
        }
    }
}
