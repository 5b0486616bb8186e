/*
 * Replacement, written for this project, of the SQLite ORM se.emilsjolander.sprinkles, which no
 * package registry serves: only the members that the app calls, on android.database.sqlite.
 */
package se.emilsjolander.sprinkles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the database that models are stored in. Its version is the initial version plus the
 * number of migrations; the database is opened, and the migrations run, on first use.
 */
public final class Sprinkles {

    private static Sprinkles instance;

    private final Context context;
    private final String databaseName;
    private final int initialVersion;
    private final List<Migration> migrations = new ArrayList<Migration>();
    private SQLiteOpenHelper helper;

    private Sprinkles(Context context, String databaseName, int initialVersion) {
        this.context = context.getApplicationContext();
        this.databaseName = databaseName;
        this.initialVersion = initialVersion;
    }

    public static synchronized Sprinkles init(Context context, String databaseName,
            int initialVersion) {
        instance = new Sprinkles(context, databaseName, initialVersion);
        return instance;
    }

    public void addMigration(Migration migration) {
        migrations.add(migration);
    }

    static synchronized SQLiteDatabase getDatabase() {
        if (instance.helper == null) {
            instance.helper = instance.new Helper();
        }
        return instance.helper.getWritableDatabase();
    }

    /**
     * A new database runs every migration; one at an older version runs those added since.
     */
    private final class Helper extends SQLiteOpenHelper {

        Helper() {
            super(context, databaseName, null, initialVersion + migrations.size());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            migrate(db, 0);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            migrate(db, Math.max(0, oldVersion - initialVersion));
        }

        private void migrate(SQLiteDatabase db, int first) {
            for (int i = first; i < migrations.size(); i++) {
                migrations.get(i).doMigration(db);
            }
        }
    }
}
