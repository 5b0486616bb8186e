/*
 * Holds device events parsed by Gson, where the device_events array contains maps whose values are
 * DeviceEvent objects. getDeviceEvents flattens those maps into a single list.
 * DeviceEvent.compareTo orders events by their created_at timestamp, so that list can be sorted
 * chronologically. DeviceEventData carries each event's event_data payload.
 */
package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;
import com.valvidor.lib.logging.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data of interest is in deviceEvents.
 */
public class DeviceEvents {
	@SerializedName("device_events")
	public List<Map<Object, DeviceEvent>> deviceEvents;

	/**
	 * Walks each map in array order and appends all of its values, dropping the keys; order within
	 * one map follows that map's iteration order. For example, [{a:e1, b:e2}, {c:e3}] gives three
	 * events. Expects deviceEvents to be set.
	 */
	public List<DeviceEvent> getDeviceEvents() {
		ArrayList<DeviceEvent> events = new ArrayList<DeviceEvent>();
		for (Map<Object, DeviceEvent> map : deviceEvents) {
			java.util.Collection<DeviceEvent> values = map.values();
			DeviceEvent[] entries = values.toArray(new DeviceEvent[values.size()]);
			Collections.addAll(events, entries);
		}
		return events;
	}

	/**
	 * Data class holding information for a device event.
	 */
	public static class DeviceEvent implements Comparable<DeviceEvent> {
		@SerializedName("id")
		public String id;

		@SerializedName("channel_id")
		public String channelId;

		@SerializedName("created_at")
		public String createdAt;

		@SerializedName("direction")
		public String direction;

		@SerializedName("event_data")
		public DeviceEventData eventData;

		@SerializedName("event_type")
		public String eventType;

		@SerializedName("occurred_at")
		public String occurredAt;

		@SerializedName("updated_at")
		public String updatedAt;

		@SerializedName("user_id")
		public String userId;

		@Override
		public int compareTo(DeviceEvent deviceEvent) {
			// Because the pattern ends in Z, the zone must be written as a numeric offset such as
			// +0100.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			try {
				Date created = sdf.parse(createdAt);
				Date compared = sdf.parse(deviceEvent.createdAt);
				return created.before(compared) ? -1 : created.after(compared) ? 1 : 0;
			} catch (ParseException e) {
				Logger.logException(e);
			}
			// If either timestamp fails to parse, the error is logged and the two events compare
			// as equal, so they keep their relative order under a stable sort.
			return 0;
		}

		@Override
		public String toString() {
			return "DeviceEvent{" +
					"id='" + id + '\'' +
					", channel_id='" + channelId + '\'' +
					", created_at='" + createdAt + '\'' +
					", direction='" + direction + '\'' +
					", event_data=" + eventData +
					", event_type='" + eventType + '\'' +
					", occurred_at='" + occurredAt + '\'' +
					", updated_at='" + updatedAt + '\'' +
					", user_id='" + userId + '\'' +
					'}';
		}

		public static class DeviceEventData {
			@SerializedName("vibrate")
			public boolean vibrate;

			@SerializedName("query")
			public String query;

			@SerializedName("volume")
			public float volume;

			@SerializedName("navigation_method")
			public String navigationMethod;

			@SerializedName("photo_url")
			public String photoUrl;
		}
	}
}
