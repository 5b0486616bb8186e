package com.valvidor.lib.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteQueryBuilder;

import com.valvidor.lib.AppUtils;

class PersonalRecipeQuery extends BaseStore {

    public PersonalRecipeQuery(Context context) {
        super(context);
    }

    /**
     * Queries the personal recipe with the given id, tombstoned or not.
     *
     * @see #queryFull
     */
    public Cursor queryBySearch(String recipeId) {
        // Passes TombstoneFilter.BOTH, so a tombstoned recipe is still found by its id.
        return queryWithFilters(
                recipeId,
                null /* triggerChannelId */,
                null /* actionChannelId */,
                TombstoneFilter.BOTH, null /* search */);
    }

    /**
     * Returns all non-tombstoned recipes, newest first.
     */
    public Cursor queryActive() {
        return queryWithFilters(
                null /* recipeId */,
                null /* triggerChannelId */,
                null /* actionChannelId */,
                TombstoneFilter.NOT_TOMBSTONED, null /* search */);
    }

    private Cursor queryWithFilters(String recipeId, String triggerChannelId,
            String actionChannelId, TombstoneFilter tombstoneFilter, String search) {
        return queryWithOptions(recipeId, triggerChannelId, actionChannelId, tombstoneFilter,
                false /* excludeDefault */, search);
    }

    private Cursor queryWithOptions(String recipeId, String triggerChannelId, String actionChannelId,
            TombstoneFilter tombstoneFilter, boolean excludeDefault, String search) {
        return queryFull(recipeId, triggerChannelId, actionChannelId, tombstoneFilter,
                SortOrder.DESC, excludeDefault, search);
    }

    /**
     * Performs a database query on the Personal Recipes table joined with its trigger and action
     * channels.
     *
     * @param recipeId Personal recipe id to only return that recipe, or no filter if null.
     * @param triggerChannelId Channel to only return personal recipes with it as the trigger
     *                         channel or no filter if null. Anything but this channel will not be
     *                         returned.
     * @param actionChannelId Channel to only return personal recipes with it as the action channel
     *                        or no filter if null. Anything but this channel will not be returned.
     * @param tombstoneFilter Setting that determines whether or not tombstoned or non-tombstoned
     *                        personal recipes should be returned or both.
     * @param sortOrder Descending or ascending order by creation date.
     * @param excludeDefault Whether or not to exclude recipes triggered by three fixed channel ids.
     * @param search Text matched against the trigger channel, action channel and personal recipe
     *               names. A null or empty search string adds no filter.
     *
     * @return Cursor pointing to a list of PRs with their trigger and action channel columns.
     *
     * @throws IllegalStateException If an unsupported sort order is passed in.
     */
    private Cursor queryFull(String recipeId, String triggerChannelId, String actionChannelId,
            TombstoneFilter tombstoneFilter, SortOrder sortOrder, boolean excludeDefault,
            String search) {
        // Prep the text query for any possible apostrophes in the search string.
        if (search != null) {
            // Doubling apostrophes keeps the search text inside the single-quoted LIKE literals,
            // e.g. it's becomes it''s. The % and _ wildcards are not escaped.
            search = search.replace("'", "''");
        }

        // Setup the query with the compound join.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // The channel table is joined twice under two aliases; the join conditions are in the
        // selection string below.
        queryBuilder.setTables("personal_recipe JOIN channel trigger_channel JOIN channel "
                + "action_channel");

        // Aliasing with trigger_ and action_ prefixes keeps the two copies of the channel columns
        // apart in the cursor.
        String[] triggerColumns = {
                "trigger_channel.channel_id AS trigger_channel_id",
                "trigger_channel.name AS trigger_name",
                "trigger_channel.image_url AS trigger_image_url",
                "trigger_channel.lrg_image_url AS trigger_lrg_image_url",
                "trigger_channel.variant_image_url AS trigger_variant_image_url",
                "trigger_channel.lrg_variant_image_url AS trigger_lrg_variant_image_url",
                "trigger_channel.activated AS trigger_activated",
                "trigger_channel.trigger_count AS trigger_trigger_count",
                "trigger_channel.action_count AS trigger_action_count",
                "trigger_channel.created_at AS trigger_created_at",
                "trigger_channel.updated_at AS trigger_updated_at",
                "trigger_channel.is_hidden AS trigger_is_hidden",
                "trigger_channel.brand_color AS trigger_brand_color"
        };

        String[] actionColumns = {
                "action_channel.channel_id AS action_channel_id",
                "action_channel.name AS action_name",
                "action_channel.image_url AS action_image_url",
                "action_channel.lrg_image_url AS action_lrg_image_url",
                "action_channel.variant_image_url AS action_variant_image_url",
                "action_channel.lrg_variant_image_url AS action_lrg_variant_image_url",
                "action_channel.activated AS action_activated",
                "action_channel.trigger_count AS action_trigger_count",
                "action_channel.action_count AS action_action_count",
                "action_channel.created_at AS action_created_at",
                "action_channel.updated_at AS action_updated_at",
                "action_channel.is_hidden AS action_is_hidden",
                "action_channel.brand_color AS action_brand_color"
        };

        // Column order is recipe columns, then trigger columns, then action columns.
        String[] projection = AppUtils.concatArrays(
                ProjectionColumns.PERSONAL_RECIPE_COLUMNS,
                triggerColumns,
                actionColumns);

        // WHERE clause joining both channels.
        String selection = "personal_recipe.trigger_channel_id=trigger_channel.channel_id AND "
                + "personal_recipe.action_channel_id=action_channel.channel_id";

        // Add custom filters.
        if (search != null && !search.equals("")) {
            // A recipe matches if any of the three names contains the text.
            String searchSelection = selection + " AND ("
                    + "trigger_channel.name LIKE '%" + search
                    + "%' OR action_channel.name"
                    + " LIKE '%" + search + "%' OR personal_recipe."
                    + "name LIKE '%" + search + "%')";
            selection = searchSelection;
        }

        if (recipeId != null) {
            selection = selection + " AND personal_recipe.id="
                    + DatabaseUtils.sqlEscapeString(recipeId);
        }

        if (triggerChannelId != null) {
            String triggerChannelSelection = selection + " AND trigger_channel."
                    + "channel_id=" + DatabaseUtils.sqlEscapeString(triggerChannelId);
            selection = triggerChannelSelection;
        }

        if (actionChannelId != null) {
            String actionChannelSelection = selection + " AND action_channel."
                    + "channel_id=" + DatabaseUtils.sqlEscapeString(actionChannelId);
            selection = actionChannelSelection;
        }

        switch (tombstoneFilter) {
            case TOMBSTONED:
                String tombstonedSelection = selection + " AND personal_recipe."
                        + "is_tombstoned=1";
                selection = tombstonedSelection;
                break;
            case NOT_TOMBSTONED:
                String nonTombstonedSelection = selection + " AND personal_recipe."
                        + "is_tombstoned=0";
                selection = nonTombstonedSelection;
                break;
            case BOTH:
                // No need to modify clause.
                break;
        }

        if (excludeDefault) {
            // These recipes are removed by their trigger channel id; changing the ids changes
            // which recipes the query leaves out.
            selection = selection + " AND personal_recipe.trigger_channel_id!=1108205771"
                    + " AND personal_recipe.trigger_channel_id!=832369883"
                    + " AND personal_recipe.trigger_channel_id!=1685819366";
        }

        // Set sort order.
        String orderBy = null;
        switch (sortOrder) {
            case ASC:
                orderBy = "personal_recipe.created_at " + "ASC";
                break;
            case DESC:
                orderBy = "personal_recipe.created_at " + "DESC";
                break;
            default:
                throw new IllegalStateException("Sort order type " + sortOrder
                        .name() + " not supported.");
        }

        // Create the query with no 'GROUP BY', 'HAVING' or 'LIMIT' clause.
        String sqlQuery = queryBuilder.buildQuery(
                projection,
                selection,
                null /* groupBy */,
                null /* having */,
                orderBy,
                null /* limit */);

        // The cursor is moved to its first row before it is returned; callers should read the
        // current row before calling moveToNext, or they skip it.
        Cursor cursor = database.rawQuery(sqlQuery, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

}
