/*
 * Builds one raw query that returns shared recipes joined twice to channel, once for the trigger
 * channel and once for the action channel, with each channel's columns renamed under a trigger_ or
 * action_ prefix. The two public methods differ only in the filters they pass to buildCursor, and
 * both return a cursor positioned on its first row that the caller must close.
 */
package com.valvidor.lib.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import com.valvidor.lib.AppUtils;

/**
 * Simple interface for querying the shared_recipes_list table.
 */
class SharedRecipeQuery extends BaseStore {

    public SharedRecipeQuery(Context context) {
        super(context);
    }

    /**
     * Matches one shared_recipe_id and, unlike queryAll, keeps tombstoned recipes.
     */
    public Cursor queryByRecipeId(String recipeId) {
        return buildCursor(recipeId, true);
    }

    /**
     * Returns all recipes whose is_tombstoned is 0, newest created_at first.
     */
    public Cursor queryAll() {
        return buildCursor(null, false);
    }

    private Cursor buildCursor(String recipeId, boolean includeTombstoned) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Join against the channel table twice for the trigger_channel_id and action_channel_id
        queryBuilder.setTables(
            "shared_recipe JOIN channel trigger_channel JOIN channel action_channel"
        );

        // Rename trigger channel columns.
        String[] triggerProjection = new String[]{
            "trigger_channel.channel_id AS trigger_channel_id",
            "trigger_channel.name AS trigger_name",
            "trigger_channel.image_url AS trigger_image_url",
            "trigger_channel.variant_image_url AS trigger_variant_image_url",
            "trigger_channel.activated AS trigger_activated",
            "trigger_channel.trigger_count AS trigger_trigger_count",
            "trigger_channel.action_count AS trigger_action_count",
            "trigger_channel.created_at AS trigger_created_at",
            "trigger_channel.updated_at AS trigger_updated_at",
            "trigger_channel.is_hidden AS trigger_is_hidden",
            "trigger_channel.brand_color AS trigger_brand_color"
        };

        // Rename action channel columns.
        String[] actionProjection = new String[]{
            "action_channel.channel_id AS action_channel_id",
            "action_channel.name AS action_name",
            "action_channel.image_url AS action_image_url",
            "action_channel.variant_image_url AS action_variant_image_url",
            "action_channel.activated AS action_activated",
            "action_channel.trigger_count AS action_trigger_count",
            "action_channel.action_count AS action_action_count",
            "action_channel.created_at AS action_created_at",
            "action_channel.updated_at AS action_updated_at",
            "action_channel.is_hidden AS action_is_hidden",
            "action_channel.brand_color AS action_brand_color"
        };

        // The prefixed aliases keep the two channel copies apart in the cursor, e.g. trigger_name
        // and action_name instead of two name columns.
        String[] projection = AppUtils.concatArrays(
            ProjectionColumns.SHARED_RECIPE_COLUMNS,
            triggerProjection,
            actionProjection
        );

        // The joins have no ON clause, so these WHERE conditions pair each recipe with its
        // channels; a recipe whose trigger or action channel id has no row in channel is left out.
        String selection = "shared_recipe.trigger_channel_id=trigger_channel.channel_id"
            + " AND shared_recipe.action_channel_id=action_channel.channel_id";

        if (!includeTombstoned) {
            // Rows with is_tombstoned NULL are excluded too, since NULL=0 is not true in SQL.
            selection += " AND shared_recipe.is_tombstoned=0";
        }

        String[] selectionArgs = null;
        if (recipeId != null) {
            selection += " AND shared_recipe.shared_recipe_id=?";
            // The id is bound as a parameter rather than written into the SQL.
            selectionArgs = new String[]{recipeId};
        }

        // Order recipes by creation date
        String sortOrder = "shared_recipe.created_at DESC";

        String query = queryBuilder.buildQuery(projection, selection, null, null, sortOrder, null);

        Cursor cursor = database.rawQuery(query, selectionArgs);
        // With no matching rows the cursor is still returned, empty, rather than null as
        // ChannelWithoutIconQuery does.
        if (cursor != null) cursor.moveToFirst();

        return cursor;
    }
}
