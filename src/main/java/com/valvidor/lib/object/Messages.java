/*
 * Holds mobile messages parsed by Gson from a mobile_messages array whose elements are maps of
 * MobileMessage values. getMessages flattens those maps into one list and drops the keys.
 */
package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data class holding mobile messages.
 */
public class Messages {
	@SerializedName("mobile_messages")
	public List<Map<Object, MobileMessage>> mobileMessages;

	/**
	 * Adds every value of each map in array order; for example, [{a:m1}, {b:m2, c:m3}] gives three
	 * messages. Expects mobileMessages to be set.
	 */
	public List<MobileMessage> getMessages() {
		List<MobileMessage> list = new ArrayList<MobileMessage>();
		for (Map<Object, MobileMessage> map : mobileMessages) {
			java.util.Collection<MobileMessage> values = map.values();
			MobileMessage[] entries = values.toArray(new MobileMessage[values.size()]);
			for (MobileMessage region : entries) {
				list.add(region);
			}
		}
		return list;
	}

	/**
	 * Declared as an inner, non-static class, so each instance is tied to an enclosing Messages
	 * object.
	 */
	public class MobileMessage {
		@SerializedName("id")
		public String id;

		@SerializedName("user_id")
		public String userId;

		@SerializedName("channel_id")
		public String channelId;

		@SerializedName("message_type")
		public String messageType;

		@SerializedName("direction")
		public String direction;

		@SerializedName("occurred_at")
		public String occurredAt;

		@SerializedName("created_at")
		public String createdAt;

		@SerializedName("updated_at")
		public String updatedAt;

		@SerializedName("text")
		public String text;

		@SerializedName("contact_name")
		public String contactName;

		@SerializedName("from_number")
		public String fromNumber;

		@SerializedName("to_number")
		public String toNumber;
	}
}
