/*
 * Holds fixed projection lists of table-qualified column names for queries over the channel,
 * channel_icon, feed_item, personal_recipe, shared_recipe, feature, location and trigger_event
 * tables. Qualifying each name with its table keeps it unambiguous in queries that join tables
 * sharing names such as _id, name or created_at. PersonalRecipeQuery does this when it puts
 * PERSONAL_RECIPE_COLUMNS in front of its aliased trigger and action channel columns. Entry order
 * sets each column's index in the resulting cursor, so code that reads by position depends on it.
 */
package com.valvidor.lib.database;

public final class ProjectionColumns {

    /**
     * Fourteen channel columns, including the row _id. PersonalRecipeQuery spells out these same
     * channel columns itself with trigger_ and action_ aliases instead of reusing this array, so a
     * column added here is not picked up there.
     */
    public static final String[] CHANNEL_COLUMNS = {"channel._id", "channel.channel_id",
            "channel.name",
            "channel.image_url",
            "channel.lrg_image_url",
            "channel.variant_image_url",
            "channel.lrg_variant_image_url",
            "channel.activated",
            "channel.trigger_count",
            "channel.action_count",
            "channel.created_at", "channel.updated_at", "channel.is_hidden",
            "channel.brand_color"
    };

    /**
     * Only the row _id and the icon URL of channel_icon.
     */
    public static final String[] CHANNEL_ICON_COLUMNS = {"channel_icon._id",
            "channel_icon.icon_url"
    };
    
    /**
     * Nineteen feed_item columns, starting with the row _id. feed_item_id is the value FeedItemDao
     * returns, and it is separate from the _id that FeedItemDao orders by to find the newest row.
     */
    public static final String[] FEED_ITEM_COLUMNS = {"feed_item._id",
            "feed_item.feed_item_id",
            "feed_item.type",
            "feed_item.created_at",
            "feed_item.updated_at",
            "feed_item.content_text",
            "feed_item.content_icon",
            "feed_item.content_image_url",
            "feed_item.content_url",
            "feed_item.feed_category",
            "feed_item.personal_recipe_id",
            "feed_item.shared_recipe_id",
            "feed_item.header_text",
            "feed_item.channel_ids",
            "feed_item.common_channels_disabled",
            "feed_item.common_button_array",
            "feed_item.detail_button_array",
            "feed_item.truncate_content",
            "feed_item.number_of_items"
    };
    
    /**
     * Twenty-one columns: the row _id, then the twenty recipe columns in the same order as
     * PERSONAL_RECIPE_FIELDS. queryFull places these first in its projection, ahead of the channel
     * columns.
     */
    public static final String[] PERSONAL_RECIPE_COLUMNS = {"personal_recipe._id",
            "personal_recipe.id", "personal_recipe.name", "personal_recipe.enabled",
            "personal_recipe.trigger_channel_id", "personal_recipe.trigger_id",
            "personal_recipe.trigger_verbiage", "personal_recipe.action_channel_id",
            "personal_recipe.action_id", "personal_recipe.action_verbiage",
            "personal_recipe.is_tombstoned", "personal_recipe.username",
            "personal_recipe.trigger_count", "personal_recipe.last_triggered_at",
            "personal_recipe.push_enabled", "personal_recipe.shared_recipe_id",
            "personal_recipe.shared_recipe_name", "personal_recipe.created_at",
            "personal_recipe.updated_at", "personal_recipe.sort", "personal_recipe.trigger_fields"
    };

    /**
     * The same twenty recipe columns as PERSONAL_RECIPE_COLUMNS, without the row _id.
     */
    public static final String[] PERSONAL_RECIPE_FIELDS = {"personal_recipe.id",
            "personal_recipe.name",
            "personal_recipe.enabled",
            "personal_recipe.trigger_channel_id",
            "personal_recipe.trigger_id",
            "personal_recipe.trigger_verbiage",
            "personal_recipe.action_channel_id",
            "personal_recipe.action_id",
            "personal_recipe.action_verbiage",
            "personal_recipe.is_tombstoned",
            "personal_recipe.username",
            "personal_recipe.trigger_count",
            "personal_recipe.last_triggered_at",
            "personal_recipe.push_enabled",
            "personal_recipe.shared_recipe_id",
            "personal_recipe.shared_recipe_name",
            "personal_recipe.created_at",
            "personal_recipe.updated_at",
            "personal_recipe.sort",
            "personal_recipe.trigger_fields"
    };

    /**
     * Recipe columns renamed with a pr_ prefix so they stay distinct when selected next to another
     * table's same-named columns. It has eighteen entries and includes neither updated_at nor
     * sort.
     */
    public static final String[] PERSONAL_RECIPE_ALIASED_COLUMNS = {
            "personal_recipe.id AS pr_id",
            "personal_recipe.name AS pr_name",
            "personal_recipe.enabled AS pr_enabled",
            "personal_recipe.trigger_channel_id AS pr_trigger_channel_id",
            "personal_recipe.trigger_id AS pr_trigger_id",
            "personal_recipe.trigger_verbiage AS pr_trigger_verbiage",
            "personal_recipe.action_channel_id AS pr_action_channel_id",
            "personal_recipe.action_id AS pr_action_id",
            "personal_recipe.action_verbiage AS pr_action_verbiage",
            "personal_recipe.is_tombstoned AS pr_is_tombstoned",
            "personal_recipe.username AS pr_username",
            "personal_recipe.trigger_count AS pr_trigger_count",
            "personal_recipe.last_triggered_at AS pr_last_triggered_at",
            "personal_recipe.push_enabled AS pr_push_enabled",
            "personal_recipe.shared_recipe_id AS pr_shared_recipe_id",
            "personal_recipe.shared_recipe_name AS pr_shared_recipe_name",
            "personal_recipe.created_at AS pr_created_at",
            "personal_recipe.trigger_fields AS pr_trigger_fields"
    };

    /**
     * Nineteen shared_recipe columns, including the row _id. shared_recipe_id is a separate column
     * from _id.
     */
    public static final String[] SHARED_RECIPE_COLUMNS = {"shared_recipe._id",
            "shared_recipe.shared_recipe_id",
            "shared_recipe.name",
            "shared_recipe.trigger_channel_id",
            "shared_recipe.trigger_id",
            "shared_recipe.trigger_verbiage",
            "shared_recipe.action_channel_id",
            "shared_recipe.action_id",
            "shared_recipe.action_verbiage",
            "shared_recipe.is_tombstoned",
            "shared_recipe.used",
            "shared_recipe.favorited",
            "shared_recipe.favorite_by_current_user",
            "shared_recipe.username",
            "shared_recipe.user_id",
            "shared_recipe.is_featured",
            "shared_recipe.directions",
            "shared_recipe.created_at",
            "shared_recipe.updated_at"
    };

    /**
     * Nineteen feature columns. Besides recipe-like fields, it carries header_text, content_text
     * and feed_category, which feed_item also has.
     */
    public static final String[] FEATURE_COLUMNS = {"feature._id",
            "feature.shared_recipe_id",
            "feature.name",
            "feature.trigger_channel_id",
            "feature.trigger_channel_verbiage",
            "feature.action_channel_id",
            "feature.action_channel_verbiage",
            "feature.is_tombstoned",
            "feature.username",
            "feature.created_at",
            "feature.updated_at",
            "feature.used",
            "feature.favorited",
            "feature.favorited_by_current_user",
            "feature.user_id",
            "feature.featured",
            "feature.header_text",
            "feature.content_text",
            "feature.feed_category"
    };

    /**
     * Seven location columns, used as the projection by LocationDao.queryLocationsExcluding, which
     * filters on location_id.
     */
    public static final String[] LOCATION_COLUMNS = {"location._id",
            "location.type",
            "location.location_id",
            "location.latitude",
            "location.longitude",
            "location.radius",
            "location.region_type"
    };

    /**
     * Nine trigger_event columns, including the row _id.
     */
    public static final String[] TRIGGER_EVENT_COLUMNS = {"trigger_event._id",
            "trigger_event.app_name",
            "trigger_event.event_id",
            "trigger_event.recipe_id",
            "trigger_event.occurred_at",
            "trigger_event.latitude",
            "trigger_event.longitude",
            "trigger_event.content",
            "trigger_event.last_failed_retry"
    };

}
