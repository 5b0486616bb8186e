package com.valvidor.lib.database;

import android.content.Context;
import android.database.Cursor;

import com.valvidor.lib.AppType;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.object.PersonalRecipe;

import se.emilsjolander.sprinkles.Query;
import se.emilsjolander.sprinkles.Sprinkles;
import se.emilsjolander.sprinkles.SqlStatement;

/**
 * A Manager for database information.
 */
public final class DatabaseManager {

    private static DatabaseManager instance;

    /**
     * Migrations must stay in this order, and DatabaseHelper adds their count (9) to the base
     * version.
     */
    public static synchronized void initialize(Context context) {
        Sprinkles sprinkles = Sprinkles.init(context,
                buildDatabaseName(context),
                buildDatabaseVersion(context));
        sprinkles.addMigration(new Migration1());
        sprinkles.addMigration(new Migration2());
        sprinkles.addMigration(new Migration3());
        sprinkles.addMigration(new Migration4());
        sprinkles.addMigration(new Migration5());
        sprinkles.addMigration(new Migration6());
        sprinkles.addMigration(new Migration7());
        sprinkles.addMigration(new Migration8());
        sprinkles.addMigration(new Migration9());

        // Touch the database so the migrations run right away.
        Query.all(PersonalRecipe.class).get();
    }

    /**
     * Any ResponseException while building the instance is rethrown as IllegalStateException.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new DatabaseManager(context);
            } catch (ResponseException e) {
                e.printStackTrace();
                throw new IllegalStateException("No configurations have been set. Please call "
                        + "IFTTTAccountManager.initAccountMananger() first.");
            }
        }

        return instance;
    }

    private DatabaseManager(Context context) throws ResponseException {
        ConfigManager.getConfig(context);
        initialize(context);
    }

    public final String getDatabaseName(Context context) {
        return buildDatabaseName(context);
    }

    public final int getDatabaseVersion(Context context) {
        return buildDatabaseVersion(context);
    }

    /**
     * DO_* apps get their own file, e.g. DO_NOTE gives "do_note_v0.db"; IFTTT uses "ifttt". Any
     * other type throws.
     */
    private static String buildDatabaseName(Context context) {
        AppType appType;
        try {
            appType = ConfigManager.getConfig(context).getActionType();
        } catch (ResponseException e) {
            e.printStackTrace();
            throw new RuntimeException("Should not happen; we configure when constructing "
                    + "the Manager's instance.");
        }

        String databaseName;
        switch (appType) {
            case DO_NOTE:
            case DO_CAMERA:
            case DO_BUTTON:
                databaseName = appType.name().toLowerCase() + "_v0.db";
                break;
            case IFTTT:
                databaseName = "ifttt";
                break;
            default:
                throw new IllegalStateException("App " + appType.name() + " not currently supported.");
        }
        return databaseName;
    }

    /**
     * The base version differs per app type, IFTTT 15 and DO_* 0; changing it shifts every
     * computed helper version.
     */
    private static int buildDatabaseVersion(Context context) {
        AppType appType;
        try {
            appType = ConfigManager.getConfig(context).getActionType();
        } catch (ResponseException e) {
            e.printStackTrace();
            throw new RuntimeException("Should not happen; we configure when constructing "
                    + "the Manager's instance.");
        }

        int databaseVersion;
        switch (appType) {
            case DO_NOTE:
            case DO_CAMERA:
            case DO_BUTTON:
                databaseVersion = 0;
                break;
            case IFTTT:
                databaseVersion = 15;
                break;
            default:
                throw new IllegalStateException("App " + appType.name() + " not currently supported.");
        }
        return databaseVersion;
    }

    public final Cursor getCursor(Context context) {
        CursorQuery builder = new CursorQuery(context);
        return builder.query();
    }

    /**
     * Each statement runs separately with no shared transaction, so a failure can leave some
     * tables cleared; trigger_event is not cleared here.
     */
    public final void clearAllTables() {
        // Tables are cleared one statement at a time.
        new SqlStatement("DELETE FROM feed_item").execute();
        new SqlStatement("DELETE FROM personal_recipe").execute();
        new SqlStatement("DELETE FROM shared_recipe").execute();
        Channels.deleteAllChannels();
        new SqlStatement("DELETE FROM channel_icon").execute();
        new SqlStatement("DELETE FROM feature").execute();
        LocationStore.clearLocations();
    }
}
