package com.valvidor.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.config.CredentialsBuilder;
import com.valvidor.lib.database.DatabaseManager;
import com.valvidor.lib.object.PersonalRecipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

  private static PersonalRecipe save(String id, String triggerChannelId, String triggerId, String actionChannelId,
                                     boolean enabled, boolean tombstoned) {
    PersonalRecipe recipe = new PersonalRecipe();
    recipe.id = id;
    recipe.name = "Recipe " + id;
    recipe.triggerChannelId = triggerChannelId;
    recipe.triggerId = triggerId;
    recipe.actionChannelId = actionChannelId;
    recipe.enabled = enabled;
    recipe.isTombstoned = tombstoned;
    recipe.save();
    return recipe;
  }

  @Test
  public void recipeChecksReadStoredRecipes() {
    Context context = RuntimeEnvironment.getApplication();
    // Config is set up before the database, which the recipe saves below need.
    ConfigManager.initConfig(context, AppType.IFTTT, new CredentialsBuilder().build(), null, "1", 0, BuildType.RELEASE);
    DatabaseManager.getInstance(context);

    // With no stored recipes every check is false.
    assertFalse(AppUtils.hasPrimaryRecipe(true, true));
    assertFalse(AppUtils.hasThirdRecipe());

    // A disabled device-action recipe counts as present but not as enabled.
    PersonalRecipe deviceAction = save("1", "6", "10", "1089090894", false, false);
    assertTrue(AppUtils.hasPrimaryRecipe(false, true));
    assertFalse(AppUtils.hasPrimaryRecipe(true, false));
    assertFalse(AppUtils.hasSecondaryRecipe(false, true));
    // Saving the same recipe again updates its row, which turns the secondary check true.
    deviceAction.enabled = true;
    deviceAction.save();
    assertTrue(AppUtils.hasSecondaryRecipe(false, true));

    // Deleted (tombstoned) recipes and disabled ones don't count for a trigger.
    save("2", "1329116480", "904747088", "6", true, true);
    save("3", "1329116480", "67729578", "6", false, false);
    // Recipe 2 is tombstoned and recipe 3 disabled, so neither makes hasThirdRecipe true.
    assertFalse(AppUtils.hasThirdRecipe());
    assertFalse(AppUtils.hasRecipeWithTrigger("904747088", true));
    // A second argument of true leaves disabled recipes out; false counts them.
    assertTrue(AppUtils.hasRecipeWithTrigger("67729578", false));
    assertFalse(AppUtils.hasRecipeWithTrigger("67729578", true));
    // A live, enabled recipe on the same trigger as the tombstoned one.
    save("4", "1329116480", "904747088", "6", true, false);
    assertTrue(AppUtils.hasThirdRecipe());
    assertTrue(AppUtils.hasRecipeWithTrigger("904747088", true));
  }
}
