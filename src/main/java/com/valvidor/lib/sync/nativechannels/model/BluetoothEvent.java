package com.valvidor.lib.sync.nativechannels.model;

import com.google.gson.annotations.SerializedName;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppUtils;

/**
 * A Bluetooth device connecting or disconnecting, posted as a device event on the same channel as
 * the Wi-Fi events.
 */
public class BluetoothEvent {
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
    @SerializedName("event_data")
    public EventData eventData = new EventData();

    public static class EventData {
        @SerializedName("device_name")
        public String deviceName;
    }

    public static BluetoothEvent create(AccountManager2 accountManager, String eventType, String deviceName) {
        BluetoothEvent event = new BluetoothEvent();
        event.accessToken = accountManager.getAccessToken();
        event.userId = accountManager.getUser().id;
        // A fixed channel id for every Bluetooth event.
        event.channelId = "1089090894";
        event.occurredAt = AppUtils.formatTimestamp(System.currentTimeMillis());
        event.eventType = eventType;
        event.eventData.deviceName = deviceName;
        return event;
    }
}
