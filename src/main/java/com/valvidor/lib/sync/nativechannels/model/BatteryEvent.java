package com.valvidor.lib.sync.nativechannels.model;

import com.google.gson.annotations.SerializedName;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppUtils;

/**
 * A battery or power change, posted as a device event to the battery relay.
 */
public class BatteryEvent {
    /**
     * JSON field names come from the SerializedName annotations.
     */
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("occurred_at")
    public String occurredAt;
    @SerializedName("event_type")
    public String eventType;
    /**
     * Never null on a new event, so create can fill the data fields directly.
     */
    @SerializedName("event_data")
    public EventData eventData = new EventData();

    public static class EventData {
        @SerializedName("battery_percentage")
        public int batteryPercentage;
        @SerializedName("media_used")
        public String mediaUsed;
    }

    public static BatteryEvent create(AccountManager2 accountManager, String eventType, int batteryPercentage, String mediaUsed) {
        BatteryEvent event = new BatteryEvent();
        // The token and user are read when the event is built; the user must be set.
        event.accessToken = accountManager.getAccessToken();
        event.userId = accountManager.getUser().id;
        // The time the event was built, not a time the caller passes in.
        event.occurredAt = AppUtils.formatTimestamp(System.currentTimeMillis());
        event.eventType = eventType;
        event.eventData.batteryPercentage = batteryPercentage;
        event.eventData.mediaUsed = mediaUsed;
        return event;
    }
}
