/*
 * Creates the app's SQLite tables and applies later schema changes as separate static steps, each
 * issuing raw DDL on the given database. createTables uses IF NOT EXISTS, so repeating it is
 * harmless, while the ALTER TABLE steps add nullable columns and throw an SQLiteException if a
 * column already exists, so each must run once per database. Tables built by createTables lack the
 * columns those steps add, such as channel.variant_image_url and channel_icon.icon_url, so a new
 * database needs the steps too before queries that read them work.
 */
package com.valvidor.lib.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Database schema helper class. Contains static methods that create and migrate the tables.
 */
final class DatabaseSchema {

    /**
     * Each table keeps an autoincrement _id plus a UNIQUE remote id; with ON CONFLICT REPLACE,
     * inserting a row whose id already exists deletes the old row and inserts the new one, so the
     * newer insert wins.
     */
    public static void createTables(SQLiteDatabase db) {

        // Create the channel table
        db.execSQL("CREATE TABLE IF NOT EXISTS channel"
                + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "channel_id TEXT NOT NULL, "
                + "name TEXT, "
                + "image_url TEXT, "
                + "activated INTEGER, "
                + "trigger_count INTEGER, "
                + "action_count INTEGER, "
                + "created_at TEXT, "
                + "updated_at TEXT, "
                // Sqlite stores booleans as INTEGER
                + "is_hidden INTEGER, "
                + "brand_color TEXT, "
                + "UNIQUE (channel_id) "
                + "ON CONFLICT REPLACE"
                + ")"
        );

        // Create the channel icon table.
        db.execSQL("CREATE TABLE IF NOT EXISTS channel_icon"
                + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,  "
                + "url TEXT NOT NULL, "
                + "UNIQUE (url) "
                + "ON CONFLICT REPLACE"
                + ")"
        );

        // Create personal recipe table
        db.execSQL("CREATE TABLE IF NOT EXISTS personal_recipe"
                + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id TEXT NOT NULL, "
                + "name TEXT NOT NULL, "
                + "enabled INTEGER, "
                + "trigger_channel_id TEXT, "
                + "trigger_id TEXT, "
                + "trigger_verbiage TEXT, "
                + "action_channel_id TEXT, "
                + "action_id TEXT, "
                + "action_verbiage TEXT, "
                + "is_tombstoned INTEGER, "
                + "username TEXT, "
                + "trigger_count INTEGER, "
                + "last_triggered_at TEXT, "
                + "push_enabled INTEGER, "
                + "shared_recipe_id TEXT, "
                + "shared_recipe_name TEXT, "
                + "created_at TEXT, "
                + "updated_at TEXT, "
                + "UNIQUE (id) "
                + "ON CONFLICT REPLACE"
                + ")"
        );

        // shared_recipe_id is the unique key here, and the trigger and action channel ids are what
        // SharedRecipeQuery matches against channel.channel_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS shared_recipe"
                + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "shared_recipe_id TEXT NOT NULL, "
                + "name TEXT NOT NULL, "
                + "trigger_channel_id TEXT, "
                + "trigger_id TEXT, "
                + "trigger_verbiage TEXT, "
                + "action_channel_id TEXT, "
                + "action_id TEXT, "
                + "action_verbiage TEXT, "
                + "is_tombstoned INTEGER, "
                + "used INTEGER, "
                + "favorited INTEGER, "
                + "favorite_by_current_user INTEGER, "
                + "username TEXT, "
                + "user_id INTEGER, "
                + "is_featured INTEGER, "
                + "directions TEXT, "
                + "created_at TEXT, "
                + "updated_at TEXT, "
                + "UNIQUE (shared_recipe_id) "
                + "ON CONFLICT REPLACE"
                + ")"
        );

        // Unlike the other tables, a duplicate feed_item_id is ignored: the existing row is kept
        // and the new insert is dropped without error. Timestamps here are INTEGER rather than
        // TEXT, and the columns from shared_recipe_id on default to NULL.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS feed_item"
                + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "feed_item_id TEXT NOT NULL, "
                + "type TEXT, "
                + "created_at INTEGER, "
                + "updated_at INTEGER, "
                + "content_text"
                + " TEXT, "
                + "content_icon"
                + " TEXT, "
                + "content_url"
                + " TEXT, "
                + "content_image_url"
                + " TEXT, "
                + "feed_category TEXT, "
                + "personal_recipe_id INTEGER, "
                + "shared_recipe_id INTEGER DEFAULT NULL, "
                + "header_text TEXT DEFAULT NULL, "
                + "channel_ids TEXT DEFAULT NULL, "
                + "common_channels_disabled INTEGER DEFAULT NULL, "
                + "common_button_array TEXT DEFAULT NULL, "
                + "detail_button_array TEXT DEFAULT NULL, "
                + "UNIQUE (feed_item_id) "
                + "ON CONFLICT IGNORE"
                + ")"
        );

        // Keyed by shared_recipe_id like shared_recipe, with a later insert for the same id
        // replacing the earlier one.
        db.execSQL("CREATE TABLE IF NOT EXISTS feature"
                + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "shared_recipe_id TEXT NOT NULL, "
                + "name TEXT NOT NULL, "
                + "trigger_channel_id TEXT, "
                + "trigger_channel_verbiage TEXT, "
                + "action_channel_id TEXT, "
                + "action_channel_verbiage TEXT, "
                + "is_tombstoned INTEGER, "
                + "username TEXT, "
                + "created_at TEXT, "
                + "updated_at TEXT, "
                + "used INTEGER, "
                + "favorited INTEGER, "
                + "favorited_by_current_user INTEGER, "
                + "user_id INTEGER, "
                + "featured INTEGER, "
                + "header_text TEXT, "
                + "content_text TEXT, "
                + "feed_category TEXT, "
                + "UNIQUE (shared_recipe_id) "
                + "ON CONFLICT REPLACE"
                + ")"
        );

        // Coordinates are TEXT while radius is REAL; all three are NOT NULL, so an insert missing
        // any of them fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS location"
            + "("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "location_id TEXT NOT NULL, "
            + "type TEXT, "
            + "latitude TEXT NOT NULL, "
            + "longitude TEXT NOT NULL, "
            + "radius REAL NOT NULL, "
            + "region_type TEXT, "
            + "UNIQUE (location_id) "
            + "ON CONFLICT REPLACE"
            + ")"
        );
    }

    /**
     * Must run once on a channel_icon that still has the url column: the new table is created
     * without IF NOT EXISTS and the copy selects url, so a second run fails. Copying only url
     * gives the rows fresh _id values. It also adds channel.variant_image_url, which
     * SharedRecipeQuery reads, so that column exists only after this step.
     */
    public static void migrateChannelIcon(SQLiteDatabase db) {
        // Recreate channel_icon with the url column renamed to icon_url: create the new table,
        // copy the data and drop the old table.

        // Rename the channel_icon to a temporary table
        db.execSQL("ALTER TABLE channel_icon RENAME TO tmp_channel_icon");

        // Now create new table with correct schema
        db.execSQL("CREATE TABLE channel_icon"
                + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "icon_url TEXT NOT NULL, "
                + "UNIQUE (icon_url) "
                + "ON CONFLICT REPLACE"
                + ")"
        );

        // Now insert data into the new table from the temporary table copy.
        db.execSQL("INSERT INTO channel_icon("
                + "icon_url) "
                + "SELECT url"
                + " FROM tmp_channel_icon");

        // Drop the temporary table
        db.execSQL("DROP TABLE tmp_channel_icon");

        db.execSQL("ALTER TABLE channel ADD COLUMN " +
                "variant_image_url TEXT");
    }

    /**
     * The unique key is the pair of recipe_id and occurred_at, so two events for one recipe at the
     * same time collapse into the later one, while the same time on different recipes keeps both
     * rows. IF NOT EXISTS makes repeat calls harmless.
     */
    public static void createTriggerEventTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS trigger_event"
            + "("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "app_name TEXT NOT NULL, "
            + "event_id TEXT NOT NULL, "
            + "recipe_id TEXT NOT NULL, "
            + "occurred_at TEXT NOT NULL, "
            + "latitude TEXT, "
            + "longitude TEXT, "
            + "content TEXT, "
            + "last_failed_retry TEXT, "
            + "UNIQUE (recipe_id," +
            "occurred_at) "
            + "ON CONFLICT REPLACE"
            + ")"
        );
    }

    /**
     * Adds two nullable channel image columns; existing rows read NULL in both until they are
     * rewritten.
     */
    public static void addChannelLrgImageColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD COLUMN " +
            "lrg_image_url TEXT");
        db.execSQL("ALTER TABLE channel ADD COLUMN " +
            "lrg_variant_image_url TEXT");
    }

    /**
     * Existing channel rows read NULL in all three new columns until they are stored again.
     */
    public static void addChannelStringColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD COLUMN " +
            "triggers_string TEXT");
        db.execSQL("ALTER TABLE channel ADD COLUMN " +
            "actions_string TEXT");
        db.execSQL("ALTER TABLE channel ADD COLUMN " +
            "description TEXT");
    }

    /**
     * trigger_fields is stored as TEXT; recipes saved before this step read it as NULL.
     */
    public static void addPersonalRecipeTriggerFields(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE personal_recipe ADD COLUMN " +
            "trigger_fields TEXT");
    }

    /**
     * Existing recipes get a NULL sort value, and SQLite orders NULL before any integer in
     * ascending order.
     */
    public static void addPersonalRecipeSortColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE personal_recipe ADD COLUMN sort INTEGER");
    }

    /**
     * Both location columns are nullable, unlike the coordinate columns created in createTables.
     */
    public static void addLocationColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE location ADD COLUMN " +
            "address TEXT");
        db.execSQL("ALTER TABLE location ADD COLUMN " +
            "description TEXT");
    }

    /**
     * Older feed rows read NULL for both new INTEGER columns.
     */
    public static void addFeedItemColumns(SQLiteDatabase db) {
        db.execSQL(
            "ALTER TABLE feed_item ADD COLUMN "
                + "truncate_content INTEGER");
        db.execSQL(
            "ALTER TABLE feed_item ADD COLUMN "
                + "number_of_items INTEGER");
    }
}
