/*
 * Reads every trigger_event row as TriggerEvent objects through Sprinkles and deletes them all
 * with one raw DELETE.
 */
package com.valvidor.lib.database;

import com.valvidor.lib.object.TriggerEvent;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Query;
import se.emilsjolander.sprinkles.SqlStatement;

/**
 * Simple accessor object for querying and persisting trigger events.
 */
public class TriggerEvents {

    public static CursorList<TriggerEvent> getAllTriggerEvents() {
        return Query.all(TriggerEvent.class).get();
    }

    /**
     * With no WHERE clause, the DELETE empties the whole table.
     */
    public static void deleteAllTriggerEvents() {
        String query = "DELETE FROM trigger_event";
        new SqlStatement(query).execute();
    }
}
