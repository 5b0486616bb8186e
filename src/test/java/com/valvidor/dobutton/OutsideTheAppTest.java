package com.valvidor.dobutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.valvidor.dobutton.hover.HoverImageView;
import com.valvidor.dobutton.hover.HoverService;
import com.valvidor.dobutton.widget.ButtonWidgetLarge;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.RefreshReason;
import com.valvidor.lib.StandInSession;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.DoPreferences;
import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.transform.CircleTransformation;
import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.RecipeHolder;
import com.valvidor.lib.object.PersonalRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.ApiServer;

/**
 * DO pressed outside the app, on the home-screen widget and on a floating button, by a user signed in
 * on the API stand-in with two recipes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutsideTheAppTest {
  /**
   * Reasons reported on the bus, in arrival order, with duplicates kept; the setup and tests poll
   * this list.
   */
  private final List<RefreshReason> finished = new ArrayList<>();
  private ApiServer server;
  private Context context;
  private String email;
  private String token;
  private List<PersonalRecipe> recipes;

  @Before
  public void signInWithTwoRecipes() throws Exception {
    server = ApiServer.shared();
    context = RuntimeEnvironment.getApplication();
    StandInSession.pointAppAtStandIn(context);
    email = "outside" + System.nanoTime() + "@mail.example";
    token = StandInSession.signUp(context, email, "out-pass-1");
    StandInSession.call(token, "POST", "/appviews/shared_recipes/7001", "name=Ring me");
    StandInSession.call(token, "POST", "/appviews/shared_recipes/7002", "name=Quiet");
    // Registered before the sync starts so that no finished event goes past unheard.
    BusProvider.getBus().register(this);
    com.valvidor.lib.sync.SyncManager.getInstance(context).requestFirstTimeSync();
    // Recipes are read only after this reason has arrived, so the list below holds both recipes.
    await(() -> finished.contains(RefreshReason.CHANNEL_ICON_CACHE_CURRENT));
    recipes = PersonalRecipeDao.getAllRecipes().asList();
  }

  @After
  public void unregister() {
    BusProvider.getBus().unregister(this);
  }

  @Subscribe
  public void onFinished(RecipeHolder holder) {
    // Adds whatever the holder reports; nothing here filters or deduplicates.
    finished.add(holder.getRecipe());
  }

  @Test
  public void theWidgetShowsTheFirstRecipeAndItsDoRunsItWithACheck() {
    AppWidgetManager manager = AppWidgetManager.getInstance(context);
    int widgetId = shadowOf(manager).createWidget(ButtonWidgetLarge.class, LayoutRes.widget_do_large);
    assertTrue(DoPreferences.isWidgetAdded(context));
    // The widget is drawn once the channel's icon has loaded.
    View widget = shadowOf(manager).getViewFor(widgetId);
    TextView name = widget.findViewById(ResourceIds.widget_do_large_name);
    await(() -> name.getText().length() > 0);
    assertEquals("Ring me", name.getText().toString());

    widget.findViewById(ResourceIds.widget_do_large_recipe_btn).performClick();
    await(() -> server.presses(email).size() == 1);
    assertEquals(recipes.get(0).id, server.presses(email).get(0).get("statement_id").getAsString());
    // The widget's view is fetched again on each poll rather than reusing `widget`, so a redrawn
    // widget is seen.
    await(() -> showsCheck(shadowOf(manager).getViewFor(widgetId), recipes.get(0)));
  }

  @Test
  public void tappingAFloatingButtonRunsItsRecipe() {
    PersonalRecipe quiet = recipes.get(1);
    Intent start = new Intent(context, HoverService.class)
        .putExtra("EXTRA_RECIPE_IDS_ADD", new String[] {quiet.id});
    Robolectric.buildService(HoverService.class, start).create().startCommand(0, 1);
    HoverImageView bubble = null;
    WindowManager windows = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // Keeps the last clickable HoverImageView among the windows; if there is none, bubble stays
    // null and the touch below throws.
    for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
      if (view instanceof HoverImageView && view.isClickable()) {
        bubble = (HoverImageView) view;
      }
    }

    // DOWN then UP 50 ms later at the same point, so the bubble gets a tap rather than a drag.
    long now = SystemClock.uptimeMillis();
    bubble.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    bubble.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    // This await leaves HoverService out, since the test has already built its own.
    await(() -> server.presses(email).size() == 1);
    assertEquals(quiet.id, server.presses(email).get(0).get("statement_id").getAsString());
  }

  /** Hidden and shown again from the notice, the floating button is back and nothing else covers the screen. */
  @Test
  public void showingTheFloatingButtonsAgainLeavesTheScreenFree() {
    Intent start = new Intent(context, HoverService.class)
        .putExtra("EXTRA_RECIPE_IDS_ADD", new String[] {recipes.get(1).id});
    HoverService service = Robolectric.buildService(HoverService.class, start).create().startCommand(0, 1).get();
    // Start ids 2 and 3 follow the first command's 1: hide, then show again.
    service.onStartCommand(new Intent(context, HoverService.class).putExtra("EXTRA_HIDE", true), 0, 2);
    service.onStartCommand(new Intent(context, HoverService.class).putExtra("EXTRA_HIDE", false), 0, 3);

    WindowManager windows = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
      boolean bubble = view instanceof HoverImageView && view.isClickable();
      // Every window view except the clickable bubble must be GONE; the view's text names any that
      // is not.
      assertEquals(String.valueOf(view), bubble ? View.VISIBLE : View.GONE, view.getVisibility());
    }
  }

  /** The DO button shows the check drawn on the recipe's colour, as the widget draws it. */
  private boolean showsCheck(View widget, PersonalRecipe recipe) {
    ImageView button = widget.findViewById(ResourceIds.widget_do_large_recipe_btn);
    // Until the button holds a bitmap it has not been drawn, and returning false keeps await
    // polling.
    if (!(button.getDrawable() instanceof BitmapDrawable)) {
      return false;
    }
    // Builds the expected check the same way from the recipe's channel colour; sameAs compares
    // size, config and every pixel.
    int color = AppUtils.channelColorWithDefault(Channels.findChannel(recipe.actionChannelId).brandColor, context);
    Bitmap check = new CircleTransformation(color, true, context.getResources().getColor(ColorResources.semi_transparent_white))
        .transform(BitmapFactory.decodeResource(context.getResources(), DrawableResources.ic_checkmark_widget));
    return check.sameAs(((BitmapDrawable) button.getDrawable()).getBitmap());
  }

  /** Runs the main looper and the services the app starts, but the floating button's, until the condition holds. */
  private static void await(BooleanSupplier condition) {
    // HoverService is never run from here, because the tests build it themselves through
    // Robolectric.
    StandInSession.await(condition, HoverService.class);
  }
}
