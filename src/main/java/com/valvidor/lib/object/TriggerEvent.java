/*
 * Records a trigger event as a row of the Sprinkles table trigger_event. Every value except the
 * local key is kept as a string, including the coordinates and the times.
 */
package com.valvidor.lib.object;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("trigger_event")
public class TriggerEvent extends Model {

    /**
     * Local auto-incremented primary key, set by the database on insert.
     */
    @Key
    @AutoIncrement
    @Column("_id")
    public long _id;

    @Column("app_name")
    public String appName;

    @Column("event_id")
    public String eventId;

    @Column("recipe_id")
    public String recipeId;

    @Column("occurred_at")
    public String occurredAt;

    @Column("latitude")
    public String latitude;

    @Column("longitude")
    public String longitude;

    @Column("content")
    public String content;

    @Column("last_failed_retry")
    public String lastFailedRetry;

    @Override
    public String toString() {
        // Lists every field, with string values in single quotes and _id unquoted.
        return "TriggerEvent{" +
                "_id=" + _id +
                ", appName='" + appName + '\'' +
                ", eventId='" + eventId + '\'' +
                ", recipeId='" + recipeId + '\'' +
                ", occurredAt='" + occurredAt + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", content='" + content + '\'' +
                ", lastFailedRetry='" + lastFailedRetry + '\'' +
                '}';
    }
}
