/*
 * Reads and updates rows of the personal_recipe table through the Sprinkles Query API, mapping
 * each row to a PersonalRecipe model. The list queries build their SQL by string concatenation and
 * return a CursorList, and most of them keep only rows with is_tombstoned=0. Each setter loads a
 * recipe by id, changes one field and saves it. Cursor and id-set lookups go to a new
 * PersonalRecipeQuery built from the caller's Context on every call.
 */
package com.valvidor.lib.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.valvidor.lib.object.PersonalRecipe;

import java.util.Set;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Query;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class PersonalRecipeDao
{
  // The id is bound as a query argument rather than concatenated into the SQL, unlike the channel
  // lookups below.
  public static PersonalRecipe getRecipe(String id)
  {
    return Query.one(PersonalRecipe.class, "SELECT * FROM personal_recipe WHERE id=?",
        new Object[] {id}).get();
  }

  // Goes through getRecipesSorted with ANY, so tombstoned rows are left out and no order is
  // applied.
  public static CursorList<PersonalRecipe> getAllRecipes()
  {
    return getRecipesSorted(SortOrder.ANY);
  }

  // ANY gives only the tombstone filter. Any other constant orders by sort ascending, then by
  // created_at in the direction named by the constant. That name is spliced into the SQL, so each
  // non-ANY SortOrder name must be a valid SQL direction keyword.
  public static CursorList<PersonalRecipe> getRecipesSorted(SortOrder sortOrder)
  {
    String sql = "SELECT * FROM personal_recipe WHERE is_tombstoned=0";
    if (!SortOrder.ANY.equals(sortOrder))
    {
      sql = sql + " ORDER BY personal_recipe.sort ASC, created_at " + sortOrder.name();
    }
    return Query.many(PersonalRecipe.class, sql, null).get();
  }

  public static CursorList<PersonalRecipe> getRecipesByTombstone(TombstoneFilter tombstoneFilter)
  {
    StringBuilder where = new StringBuilder();
    // TOMBSTONED keeps only rows marked 1 and NOT_TOMBSTONED only rows marked 0. Any other
    // constant appends nothing, so every row is returned.
    switch (tombstoneFilter)
    {
      case TOMBSTONED:
        where.append(" WHERE is_tombstoned=1");
        break;
      case NOT_TOMBSTONED:
        where.append(" WHERE is_tombstoned=0");
    }
    String sql = "SELECT * FROM personal_recipe" + where;
    return Query.many(PersonalRecipe.class, sql, null).get();
  }

  public static Cursor getTableCursor(Context context, String search)
  {
    return new PersonalRecipeQuery(context).queryBySearch(search);
  }

  public static Cursor getRecipeCursor(Context context)
  {
    return new PersonalRecipeQuery(context).queryActive();
  }

  public static CursorList<PersonalRecipe> getRecipesByTriggerChannel(String channelId,
                                                                      Boolean isEnabled)
  {
    // The channel id is escaped as an SQL literal; a missing id matches nothing.
    String sql = "SELECT * FROM personal_recipe WHERE trigger_channel_id=" +
                 (channelId == null ? "NULL" : DatabaseUtils.sqlEscapeString(channelId)) +
                 " AND is_tombstoned=0";

    // A null isEnabled leaves enabled unfiltered. For example, channel "abc" with true gives "...
    // trigger_channel_id='abc' AND is_tombstoned=0 AND enabled=1".
    if (isEnabled != null)
    {
      sql += " AND enabled=" + ((isEnabled) ? 1 : 0);
    }

    return Query.many(PersonalRecipe.class, sql, null).get();
  }

  public static CursorList<PersonalRecipe> getRecipesByActionChannel(String channelId,
                                                                     Boolean isEnabled)
  {
    // The channel id is escaped as an SQL literal; a missing id matches nothing.
    String sql = "SELECT * FROM personal_recipe WHERE action_channel_id=" +
                 (channelId == null ? "NULL" : DatabaseUtils.sqlEscapeString(channelId)) +
                 " AND is_tombstoned=0";
    // Same enabled filter as the trigger lookup: true adds enabled=1, false adds enabled=0, null
    // adds nothing.
    if (isEnabled != null)
    {
      sql += " AND enabled=" + ((isEnabled) ? 1 : 0);
    }

    return Query.many(PersonalRecipe.class, sql, null).get();
  }

  // Read-modify-save: only sharedRecipeId changes, but save writes back the whole model that
  // getRecipe loaded.
  public static void setSharedRecipeId(String id, String sharedRecipeId)
  {
    PersonalRecipe recipe = getRecipe(id);
    recipe.sharedRecipeId = sharedRecipeId;
    recipe.save();
  }

  public static void setEnabled(String id, boolean isEnabled)
  {
    PersonalRecipe recipe = getRecipe(id);
    recipe.enabled = isEnabled;
    recipe.save();
  }

  public static void setPushEnabled(String id, boolean isEnabled)
  {
    PersonalRecipe recipe = getRecipe(id);
    recipe.pushEnabled = isEnabled;
    recipe.save();
  }

  public static Set<String> getRecipeIds(Context context)
  {
    return new PersonalRecipeQuery(context).queryIdList("personal_recipe", "id");
  }
}
