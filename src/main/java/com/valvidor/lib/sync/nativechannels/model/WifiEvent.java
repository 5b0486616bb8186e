package com.valvidor.lib.sync.nativechannels.model;

import com.google.gson.annotations.SerializedName;

/**
 * A Wi-Fi connect or disconnect, posted as a device event.
 */
public class WifiEvent {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("channel_id")
    public String channelId;
    @SerializedName("occurred_at")
    public String occurredAt;
    @SerializedName("event_type")
    public String eventType;
    /**
     * There is no factory here, so callers fill every field; only the data object starts non-null.
     */
    @SerializedName("event_data")
    public EventData eventData = new EventData();

    public static class EventData {
        @SerializedName("ssid")
        public String ssid;
    }
}
