/*
 * Fields shared by sync payloads, each written by Gson under its snake_case key. latitude and
 * longitude are primitives, so they are 0.0 when unset.
 */
package com.valvidor.lib.sync.object;

import com.google.gson.annotations.SerializedName;

public class BaseSyncObject {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("channel_id")
    public String channelId;
    @SerializedName("statement_id")
    public String statementId;
    @SerializedName("occurred_at")
    public String occurredAt;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
}
