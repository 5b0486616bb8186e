package com.valvidor.lib.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.config.Config;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.TriggerEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import se.emilsjolander.sprinkles.ModelList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Set before DatabaseManager is first used; the file name asserted below is the do_button
        // one.
        AppPreferences.setConfig(context, new Config().setActionType(AppType.DO_BUTTON));
    }

    @Test
    public void initialisationRunsEveryMigrationUpToTheVersionThatDatabaseHelperOpens() {
        // getInstance runs the migrations. Version 9 and each column checked below come from one
        // of those steps, so a new migration means updating these expectations.
        DatabaseManager.getInstance(context);
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getReadableDatabase();
        assertEquals("do_button_v0.db", new File(db.getPath()).getName());
        assertEquals(9, db.getVersion());
        assertTrue(columns(db, "channel_icon").contains("icon_url"));
        assertTrue(columns(db, "trigger_event").contains("last_failed_retry"));
        assertTrue(columns(db, "channel").containsAll(
                Arrays.asList("lrg_variant_image_url", "triggers_string", "description")));
        assertTrue(columns(db, "personal_recipe").containsAll(
                Arrays.asList("trigger_fields", "sort")));
        assertTrue(columns(db, "location").contains("address"));
        assertTrue(columns(db, "feed_item").contains("number_of_items"));
    }

    @Test
    public void daosSaveReadUpdateAndDeleteRows() {
        DatabaseManager.getInstance(context).clearAllTables();
        // Trigger events need their own delete, because clearAllTables leaves them in place (see
        // the end of this test).
        TriggerEvents.deleteAllTriggerEvents();

        Channel channel = new Channel();
        channel.id = "1108205771";
        channel.name = "Button";
        channel.actionCount = 1;
        channel.save();
        channel.name = "Valvidor Button";
        // Saving the same id again updates the row instead of adding one, so the count stays at 1.
        channel.save();
        assertEquals(1, Channels.getAllChannels().size());
        assertEquals("Valvidor Button", Channels.getActionChannels().get(0).name);
        // Only actionCount is set, so the channel is listed among action channels and not trigger
        // channels.
        assertTrue(Channels.getTriggerChannels().isEmpty());

        ModelList<PersonalRecipe> fromServer = new ModelList<PersonalRecipe>();
        fromServer.add(recipe("7", "Log it", false));
        fromServer.add(recipe("8", "Old one", true));
        // Recipe 8 is tombstoned but still stored; getRecipeIds below returns its id as well.
        fromServer.saveAll();
        // A server copy of a stored recipe replaces its row.
        recipe("7", "Log it now", false).save();
        assertEquals(new HashSet<String>(Arrays.asList("7", "8")),
                PersonalRecipeDao.getRecipeIds(context));
        assertEquals("Log it now", PersonalRecipeDao.getAllRecipes().get(0).name);
        // Both recipes are on this channel, but 8 is tombstoned and not returned. Once 7 is
        // disabled, none are left.
        assertEquals(1, PersonalRecipeDao.getRecipesByTriggerChannel("1108205771", true).size());
        PersonalRecipeDao.setEnabled("7", false);
        assertFalse(PersonalRecipeDao.getRecipe("7").enabled);
        assertTrue(PersonalRecipeDao.getRecipesByTriggerChannel("1108205771", true).isEmpty());

        TriggerEvent event = new TriggerEvent();
        event.appName = "DO_BUTTON";
        event.eventId = "1";
        event.recipeId = "7";
        event.occurredAt = "2015-01-01T00:00:00Z";
        event.save();
        // The column holds a string, and "-5" checks that the update is stored exactly as given.
        event.lastFailedRetry = "-5";
        event.save();
        assertEquals("-5", TriggerEvents.getAllTriggerEvents().get(0).lastFailedRetry);

        DatabaseManager.getInstance(context).clearAllTables();
        assertNull(Channels.findChannel("1108205771"));
        assertNull(PersonalRecipeDao.getRecipe("7"));
        // clearAllTables empties channels and recipes but keeps trigger events; only delete()
        // removes this one.
        assertEquals(1, TriggerEvents.getAllTriggerEvents().size());
        event.delete();
        assertTrue(TriggerEvents.getAllTriggerEvents().isEmpty());
    }

    private static PersonalRecipe recipe(String id, String name, boolean tombstoned) {
        PersonalRecipe recipe = new PersonalRecipe();
        recipe.id = id;
        recipe.name = name;
        recipe.enabled = true;
        recipe.triggerChannelId = "1108205771";
        recipe.isTombstoned = tombstoned;
        return recipe;
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        // Returns one row per column, with the column's name in "name". An unknown table gives no
        // rows, so contains() fails instead of throwing.
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        List<String> names = new java.util.ArrayList<String>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return names;
    }
}
