package com.valvidor.dobutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valvidor.lib.StandInSession.await;
import static com.valvidor.lib.StandInSession.call;
import static com.valvidor.lib.StandInSession.idle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.StandInSession;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.database.SortOrder;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.activity.SettingsActivity;
import com.valvidor.lib.dolib.controller.RecipeOverlayController2;
import com.valvidor.lib.dolib.controller.callbacks.ActionListener;
import com.valvidor.lib.object.PersonalRecipe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A new user with three recipes opens "my recipes": moves one, deletes one, then signs out from
 * settings, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeOverlayTest implements ActionListener {
  private String token;
  private ButtonActivity activity;
  private RecipeOverlayController2 overlay;
  private RecyclerView list;

  @Before
  public void signInWithThreeRecipes() throws Exception {
    String email = "overlay" + System.nanoTime() + "@mail.example";
    // Three shared recipes are added, so sign-in waits for three stored recipes.
    token = signUp(email, "7001", "7002", "7005");
    activity = signIn(email, 3);

    overlay = new RecipeOverlayController2(activity, 2, this);
    // -1 is MATCH_PARENT for both width and height.
    activity.addContentView(overlay.getContentView(), new android.widget.FrameLayout.LayoutParams(-1, -1));
    overlay.show();
    // Gives the overlay 2 s to show and lay out before its rows are read.
    idle(2000);
    list = overlay.getContentView().findViewById(ResourceIds.do_recipe_overlay_list);
    // The adapter holds two items besides the three recipes. Child 0 is not a recipe, so child n
    // is recipe n - 1 of localOrder.
    assertEquals(5, list.getAdapter().getItemCount());
  }

  @Test
  public void dragMovesTheThirdRecipeToTheTop() throws Exception {
    List<String> before = localOrder();
    // Drags from inside the third recipe's row (child 3) to near the top of the first one's (child
    // 1), down the list's middle.
    float x = list.getWidth() / 2f, from = list.getChildAt(3).getY() + 40, to = list.getChildAt(1).getY() + 10;
    long down = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
    // The press is held for 1 s before any move, as a long press.
    idle(1000);
    for (int step = 1; step <= 20; step++) {
      // Twenty even steps from `from` to `to`; at step 10 the finger is halfway.
      list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 20, 0));
      idle(50);
    }
    list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
    await(() -> !localOrder().equals(before));

    // The third recipe goes first and the other two keep their order: [c, a, b] from [a, b, c].
    List<String> expected = List.of(before.get(2), before.get(0), before.get(1));
    assertEquals(expected, localOrder());
    assertEquals(expected, serverOrder());
  }

  @Test
  public void swipedRecipeIsDeletedOnlyOnConfirm() throws Exception {
    String recipeId = localOrder().get(0);
    // Child 1 is the first recipe, the one whose id was taken above.
    swipeAndTapDelete(list.getChildAt(1));
    // Cancelling the dialog must leave all three recipes stored.
    dialogButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle(1000);
    assertEquals(3, PersonalRecipeDao.getAllRecipes().size());

    swipeAndTapDelete(list.getChildAt(1));
    dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await(() -> PersonalRecipeDao.getAllRecipes().size() == 2);
    // Two recipes left plus the two items that are not recipes.
    assertEquals(4, list.getAdapter().getItemCount());
    assertFalse(serverOrder().contains(recipeId));
  }

  @Test
  public void aDragTheListCancelsLetsAnotherRowBeSwiped() throws Exception {
    View first = list.getChildAt(1).findViewById(ResourceIds.do_recipe_card_view);
    long down = SystemClock.uptimeMillis();
    // A 40 px leftward move and then a cancel; the card must come back to no offset.
    first.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 50, 0));
    first.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 260, 50, 0));
    first.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_CANCEL, 260, 50, 0));
    idle(1000);
    assertEquals(0f, first.getTranslationX(), 0f);

    // After that cancel another row still swipes open.
    swipeAndTapDelete(list.getChildAt(2));
    assertTrue(list.getChildAt(2).findViewById(ResourceIds.do_recipe_card_view).getTranslationX() < 0);
  }

  @Test
  public void signOutFromSettingsClearsTheAccount() {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settings.findViewById(ResourceIds.do_settings_sign_out).performClick();
    dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await(settings::isFinishing);
    await(() -> PersonalRecipeDao.getAllRecipes().size() == 0);
    assertFalse(AccountManager2.getInstance(settings).isSignedIn());

    // A fresh launch after sign-out plays the intro and lands on sign-in again.
    ButtonActivity start = StandInSession.startSignedOut().get();
    assertTrue(start.findViewById(IdResources.login_interaction_container) != null);
  }

  private void swipeAndTapDelete(View row) {
    View card = row.findViewById(ResourceIds.do_recipe_card_view);
    long down = SystemClock.uptimeMillis();
    int[] xy = new int[2];
    card.getLocationOnScreen(xy);
    // Starts 10 px inside the card's right edge, at half its height. Ten moves of 40 px take it
    // 400 px left over 100 ms, and it lifts at 200 ms.
    float x = xy[0] + card.getWidth() - 10, y = xy[1] + card.getHeight() / 2f;
    card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int step = 1; step <= 10; step++) {
      card.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * 40, y, 0));
    }
    card.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x - 400, y, 0));
    idle(1000);
    // Taps the view behind the swiped card; in these tests this leads to the confirm dialog that
    // dialogButton answers.
    row.findViewById(ResourceIds.dummy_background).performClick();
    idle(100);
  }

  /** Points the app at the stand-in and signs up a new user there who adds the given shared recipes; gives the token. */
  static String signUp(String email, String... shared) throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    StandInSession.pointAppAtStandIn(context);
    // The token is read from the "token" field of the JSON answer.
    String token = JsonParser.parseString(call(null, "POST", "/users?generate_username=1", "{\"email\":\"" + email
        + "\",\"password\":\"over-pass-1\",\"client_id\":\"local-client\",\"client_secret\":\"local-secret\"}"))
        .getAsJsonObject().get("token").getAsString();
    for (String id : shared) {
      // An empty body still goes as a form POST.
      call(token, "POST", "/appviews/shared_recipes/" + id, "");
    }
    return token;
  }

  /** Signs the user in through the launcher, as they would, until the first sync has stored their recipes. */
  static ButtonActivity signIn(String email, int recipes) {
    // Signs in with the password that signUp sets, so the two must stay the same.
    ButtonActivity activity = StandInSession.startSignedOut().get();
    idle(1000);
    activity.findViewById(IdResources.login_create_user_sign_in).performClick();
    idle(1000);
    ((EditText) activity.findViewById(IdResources.login_sign_in_email)).setText(email);
    ((EditText) activity.findViewById(IdResources.login_sign_in_password)).setText("over-pass-1");
    activity.findViewById(IdResources.login_ifttt_sign_in_button_action).performClick();
    // Done only when the sign-in screen is gone and the sync has stored the expected number of
    // recipes.
    await(() -> activity.findViewById(IdResources.login_interaction_container) == null
        && PersonalRecipeDao.getAllRecipes().size() == recipes);
    return activity;
  }

  private static View dialogButton(int which) {
    Object dialog = ShadowAlertDialog.getLatestDialog();
    // The latest dialog may be a platform or a support AlertDialog; any other type throws
    // ClassCastException.
    return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
        : ((android.support.v7.app.AlertDialog) dialog).getButton(which);
  }

  private static List<String> localOrder() {
    List<String> ids = new ArrayList<>();
    for (PersonalRecipe recipe : PersonalRecipeDao.getRecipesSorted(SortOrder.DESC).asList()) {
      ids.add(recipe.id);
    }
    return ids;
  }

  private List<String> serverOrder() throws Exception {
    List<JsonObject> recipes = new ArrayList<>();
    for (var element : JsonParser.parseString(call(token, "GET", "/personal_recipes", null)).getAsJsonArray()) {
      recipes.add(element.getAsJsonObject());
    }
    recipes.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
    List<String> ids = new ArrayList<>();
    recipes.forEach(recipe -> ids.add(recipe.get("id").getAsString()));
    return ids;
  }

  /**
   * The overlay's callbacks are not needed by these tests.
   */
  @Override public void onPageLoaded(String recipeId) { }
  @Override public void onPageChanged(int position) { }
  @Override public void onStart() { }
  @Override public void onStop() { }
  @Override public void onRetry() { }
}
