/*
 * Static helpers that read channel rows into Channel objects through the Sprinkles Query API and
 * empty the table with an SqlStatement. Lookups by id bind their values as parameters, while the
 * trigger and action searches write the criteria into a LIKE pattern after doubling single quotes.
 */
package com.valvidor.lib.database;

import com.valvidor.lib.object.Channel;

import java.util.List;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Query;
import se.emilsjolander.sprinkles.SqlStatement;

/**
 * Simple accessor object for querying and persisting channels.
 */
public final class Channels {

    public static Channel findChannel(String remoteId) {
        String query = "SELECT * FROM channel WHERE channel_id=?";
        // The id passes through escapeQuotes before binding, so each single quote in it is doubled
        // in the bound value.
        return Query.one(Channel.class, query, new Object[]{escapeQuotes(remoteId)}).get();
    }

    public static CursorList<Channel> findChannelsByIds(String[] channelIds) {
        // One placeholder per id, bound in the same order below; three ids give IN (?,?,?).
        String idList = placeholders(channelIds.length);
        String query = "SELECT * FROM channel WHERE channel_id IN  (" + idList + ")";
        Object[] args = new Object[channelIds.length];
        for (int i = 0; i < channelIds.length; i++) {
            args[i] = channelIds[i];
        }
        return Query.many(Channel.class, query, args).get();
    }

    public static CursorList<Channel> findChannelsByIds(List<String> channelIds) {
        // List form of the array lookup, with the same one-placeholder-per-id binding.
        String idList = placeholders(channelIds.size());
        String query = "SELECT * FROM channel WHERE channel_id IN  (" + idList + ")";
        Object[] args = channelIds.toArray(new Object[channelIds.size()]);
        return Query.many(Channel.class, query, args).get();
    }

    /**
     * Joins count question marks with commas: 3 gives "?,?,?", 1 gives "?", and 0 gives an empty
     * string.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    public static CursorList<Channel> getAllChannels() {
        String query = "SELECT * FROM channel";
        return Query.many(Channel.class, query, null).get();
    }

    public static CursorList<Channel> getTriggerChannels() {
        return searchTriggerChannels(null);
    }

    /**
     * Lists visible channels with at least one trigger; a non-null criteria adds a substring match
     * on name, e.g. Bob's becomes name LIKE '%Bob''s%'. Null skips the name filter, which is how
     * getTriggerChannels lists them all.
     */
    public static CursorList<Channel> searchTriggerChannels(String criteriaString) {
        String query;
        String formattedCriteriaString = escapeQuotes(criteriaString);
        if (formattedCriteriaString != null) {
            query = "SELECT * FROM channel WHERE trigger_count>0 AND is_hidden=0 AND name LIKE '%"
                    + formattedCriteriaString + "%'";
        } else {
            query = "SELECT * FROM channel WHERE trigger_count>0 AND is_hidden=0";
        }
        return Query.many(Channel.class, query, null).get();
    }

    public static CursorList<Channel> getActionChannels() {
        return searchActionChannels(null);
    }

    /**
     * Same as the trigger search, but filters on action_count>0.
     */
    public static CursorList<Channel> searchActionChannels(String criteriaString) {
        String query;
        String formattedCriteriaString = escapeQuotes(criteriaString);
        if (formattedCriteriaString != null) {
            query = "SELECT * FROM channel WHERE action_count>0 AND is_hidden=0 AND name LIKE '%"
                    + formattedCriteriaString + "%'";
        } else {
            query = "SELECT * FROM channel WHERE action_count>0 AND is_hidden=0";
        }
        return Query.many(Channel.class, query, null).get();
    }

    public static void deleteAllChannels() {
        String query = "DELETE FROM channel";
        new SqlStatement(query).execute();
    }

    /**
     * Doubles each single quote, the SQL way to write one inside a string literal; null stays
     * null, which the search methods read as no filter.
     */
    private static String escapeQuotes(String input) {
        return input != null ? input.replace("'","''") : null;
    }

}
