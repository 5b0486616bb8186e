package com.valvidor.dobutton;

import static com.valvidor.lib.StandInSession.await;
import static com.valvidor.lib.StandInSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.database.SortOrder;
import com.valvidor.lib.dolib.ResourceIds;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.ApiServer;

/**
 * The home screen after sign-in: the DO-button pager over the user's recipes, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonPagerTest {

  /** Three recipes in their sort order; a swipe to the second and a press on DO sends one command for it. */
  @Test
  public void pressOnTheSecondRecipeSendsOneCommand() throws Exception {
    // The status dot plays its result sound; the host's media player needs to know the clip.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    String email = "pager" + System.nanoTime() + "@mail.example";
    RecipeOverlayTest.signUp(email, "7001", "7002", "7005");
    ButtonActivity activity = RecipeOverlayTest.signIn(email, 3);
    idle(3000);
    ViewPager pager = activity.findViewById(ResourceIds.do_pager_view_pager);
    assertNotNull(pager);

    List<String> names = List.of("Press to get a notification", "Quiet my phone with one press", "Navigate home with a press");
    assertEquals(names.get(0), title(shownPage(pager)));

    // y stays the same, so the gesture is a pure horizontal swipe.
    float y = pager.getHeight() / 3f;
    long down = SystemClock.uptimeMillis();
    // Starts 20 px from the right edge, then ten moves of 60 px each bring it 600 px to the left,
    // ending at width - 620.
    pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() - 20, y, 0));
    for (int step = 1; step <= 10; step++) {
      pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, pager.getWidth() - 20 - step * 60, y, 0));
    }
    pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, pager.getWidth() - 620, y, 0));
    idle(2000);
    View page = shownPage(pager);
    assertEquals(names.get(1), title(page));

    View doButton = page.findViewById(R.id.do_button);
    float x = doButton.getWidth() / 2f, inside = doButton.getHeight() / 2f;
    down = SystemClock.uptimeMillis();
    doButton.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, inside, 0));
    doButton.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, inside, 0));
    // Waits for the first press, then idles so that a second, unwanted press would still be
    // counted.
    await(() -> pressesOf(email).size() > 0);
    idle(2000);

    List<JsonObject> presses = pressesOf(email);
    assertEquals(1, presses.size());
    // The pager follows the descending sort, so its second page is item 1.
    assertEquals(PersonalRecipeDao.getRecipesSorted(SortOrder.DESC).get(1).id, presses.get(0).get("statement_id").getAsString());
    assertEquals("1108205771", presses.get(0).get("channel_id").getAsString());
  }

  /** A user with no recipes sees the empty state instead of the pager. */
  @Test
  public void noRecipesShowsTheEmptyState() throws Exception {
    String email = "empty" + System.nanoTime() + "@mail.example";
    RecipeOverlayTest.signUp(email);
    ButtonActivity activity = RecipeOverlayTest.signIn(email, 0);
    idle(3000);
    assertNotNull(activity.findViewById(R.id.button_empty_state_recipes));
  }

  private static List<JsonObject> pressesOf(String email) {
    try {
      return ApiServer.shared().presses(email);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** The page that fills the pager where it has scrolled to. */
  static View shownPage(ViewGroup pager) {
    for (int i = 0; i < pager.getChildCount(); i++) {
      // The page whose left edge equals the scroll position fills the pager.
      if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
        return pager.getChildAt(i);
      }
    }
    throw new AssertionError("no page at " + pager.getScrollX());
  }

  static String title(View page) {
    return ((TextView) page.findViewById(R.id.button_pager_recipe_name)).getText().toString();
  }
}
