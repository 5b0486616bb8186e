/*
 * Drives ButtonActivity under Robolectric through account creation, sign-in with a failed attempt
 * and a password reset, two-factor codes, the intro, resume and restore, and then on to the
 * screens it opens: settings, feedback, browse, channel pages, search and the recipe edit page.
 * Each test starts from a signed-out launcher that setup creates after pointing the app at the
 * ApiServer; startSignedIn swaps in a launcher for a newly signed-up, synced user. The click, type
 * and message helpers always act on the current activity field, so whichever step last replaced it
 * decides which screen they reach. Moves between screens are played by hand: startedBy builds the
 * screen the last intent asked for, and returnTo hands its result back, so screens are returned to
 * in the reverse order they were opened.
 */
package com.valvidor.dobutton;

import static com.valvidor.lib.StandInSession.await;
import static com.valvidor.lib.StandInSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.StandInSession;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.activity.WebHybridActivity;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.dolib.activity.BrowseRecipesActivity;
import com.valvidor.lib.dolib.controller.RecipePagerAdapter;
import com.valvidor.lib.object.TriggerEvent;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.activity.IntroActivity;
import com.valvidor.lib.sync.FailedNotifier;
import com.valvidor.lib.sync.SendTriggerEventService;
import com.valvidor.lib.sync.SyncManager;
import com.valvidor.lib.web.HybridView;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.ApiServer;

/**
 * Signs in through ButtonActivity against the API stand-in, as a new user would, and goes from it
 * to the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonActivityTest {
  /**
   * One server shared by all tests; twoFactorAsksForTheCodeAndTakesIt reads the SMS code it sent
   * from here.
   */
  private ApiServer server;
  /**
   * The launcher's lifecycle, replaced by startSignedIn and driven with pause, resume and
   * newIntent by the tests that check what happens on return to it.
   */
  private ActivityController<ButtonActivity> controller;
  /**
   * The screen that click, type, message and awaitSignedIn look in; it must be reassigned whenever
   * a test starts a new launcher, or those helpers keep reading the old one.
   */
  private ButtonActivity activity;

  @Before
  public void pointAtStandIn() throws Exception {
    server = ApiServer.shared();
    android.content.Context context = RuntimeEnvironment.getApplication();
    // The app has to be pointed at the server before the launcher starts, so that its first
    // requests go there.
    StandInSession.pointAppAtStandIn(context);
    controller = StandInSession.startSignedOut();
    activity = controller.get();
    // Lets the launcher's startup work and first layout finish before a test looks for its views.
    idle(1000);
  }

  @Test
  public void createsAnAccountAfterAnEmptyEmail() {
    click(IdResources.login_create_user_create_button);
    // With the email field empty, the create button shows the email-required message instead of
    // signing in.
    assertEquals(activity.getString(StringIds2.login_msg_error_email_required), message());

    type(IdResources.login_create_user_email, "new@mail.example");
    type(IdResources.login_create_user_password, "new-pass-3");
    click(IdResources.login_create_user_create_button);
    awaitSignedIn();
  }

  @Test
  public void signsInAfterAWrongPassword() {
    click(IdResources.login_create_user_sign_in);
    type(IdResources.login_sign_in_email, "team@mail.example");
    type(IdResources.login_sign_in_password, "wrong-pass");
    click(IdResources.login_ifttt_sign_in_button_action);
    // Waits only for some error to become visible; its wording isn't checked.
    await(() -> message() != null);

    click(IdResources.login_sign_in_reset_password);
    type(IdResources.login_reset_password_email, "team@mail.example");
    click(IdResources.login_reset_password_action);
    await(() -> activity.getString(StringIds2.login_msg_password_reset).equals(message()));
    // Cancel must lead back to the sign-in form, since the next lines type into its fields.
    click(IdResources.login_reset_password_cancel);

    // The next submits after a failed one must not register the login on the bus again.
    type(IdResources.login_sign_in_email, "team@mail.example");
    type(IdResources.login_sign_in_password, "team-pass-1");
    click(IdResources.login_ifttt_sign_in_button_action);
    awaitSignedIn();
  }

  @Test
  public void offersTheSharedAccountOnceTheAppDataIsCleared() {
    // Runs the whole sign-in test first, so an account has signed in when the app data is then
    // cleared.
    signsInAfterAWrongPassword();
    AppPreferences.clearPreferences(activity);
    // Only activity is replaced here; controller still holds the launcher from setup, which the
    // rest of this test doesn't use.
    activity = StandInSession.startSignedOut().get();
    idle(1000);

    TextView signedInAs = activity.findViewById(IdResources.login_shared_signed_in_user);
    // Though the preferences were cleared, the launcher still finds an account to offer, named in
    // this label, and Continue signs in with it.
    assertEquals("You're signed in as doteam", signedInAs.getText().toString());
    click(IdResources.login_shared_continue);
    awaitSignedIn();
  }

  @Test
  public void twoFactorAsksForTheCodeAndTakesIt() {
    click(IdResources.login_create_user_sign_in);
    type(IdResources.login_sign_in_email, "twostep@mail.example");
    type(IdResources.login_sign_in_password, "two-pass-2");
    click(IdResources.login_ifttt_sign_in_button_action);
    // The code screen replaces the sign-in form; its verify button stays disabled until a code is
    // typed.
    await(() -> activity.findViewById(IdResources.tfa_et) != null);
    View verify = activity.findViewById(IdResources.tfa_btn);
    assertFalse(verify.isEnabled());

    // The code comes from the server's record of the last SMS to this address, so it matches what
    // this sign-in asked for.
    type(IdResources.tfa_et, server.lastSmsCode("twostep@mail.example"));
    assertTrue(verify.isEnabled());
    click(IdResources.tfa_btn);
    awaitSignedIn();
  }

  /** A fresh start signed out plays the full intro, then shows sign-in; a resumed or restored launcher doesn't play it again. */
  @Test
  public void freshStartPlaysTheFullIntroBeforeSignIn() {
    // Built directly rather than through startSignedOut, so the launcher starts the intro instead
    // of showing sign-in at once.
    ActivityController<ButtonActivity> fresh = Robolectric.buildActivity(ButtonActivity.class).setup();
    assertNull(fresh.get().findViewById(IdResources.login_interaction_container));
    // playIntro runs the started IntroActivity to its end; the five pages checked below are the
    // full intro.
    IntroActivity intro = StandInSession.playIntro(fresh.get());
    assertEquals(IntroActivity.class.getName(), intro.getIntent().getComponent().getClassName());
    assertEquals(5, ((ViewPager) intro.findViewById(ResourceIds.intro_do_pager)).getAdapter().getCount());
    // The sign-in container appears on the launcher only once the intro has finished.
    assertTrue(fresh.get().findViewById(IdResources.login_interaction_container).isShown());

    // A pause and resume, then a restore from saved state, are two ways back to the launcher;
    // neither may start the intro again, which the last assertion checks as no activity started
    // for a result.
    fresh.pause().resume();
    Bundle state = new Bundle();
    fresh.saveInstanceState(state);
    ButtonActivity restored = Robolectric.buildActivity(ButtonActivity.class).setup(state).get();
    assertTrue(restored.findViewById(IdResources.login_interaction_container).isShown());
    assertNull(shadowOf(restored).getNextStartedActivityForResult());
  }

  /** Signed out in settings, the launcher shows sign-in again when the user is back on it. */
  @Test
  public void showsSignInAgainWhenResumedSignedOut() {
    signIn();

    controller.pause();
    // Logging out while the launcher is paused plays what signing out in settings does; on resume
    // it must notice the account is gone.
    AccountManager2.getInstance(activity).logout(true, null);
    // The logout finishes asynchronously, so the test waits for it before resuming.
    await(() -> !AccountManager2.getInstance(activity).isSignedIn());
    controller.resume();
    assertTrue(activity.findViewById(IdResources.login_interaction_container).isShown());
  }

  /** The failed-run notice's Retry opens the launcher, which clears the notice and sends the kept runs again. */
  @Test
  public void failedRunNoticeRetryClearsItAndSendsAgain() throws Exception {
    signIn();
    TriggerEvent event = new TriggerEvent();
    event.appName = AppType.DO_BUTTON.name();
    event.eventId = "e1";
    event.recipeId = "1";
    event.occurredAt = AppUtils.formatTimestamp(System.currentTimeMillis());
    // A run kept as failed, its last retry 360000 ms (six minutes) before now; save stores it so
    // the Retry has something to send.
    event.lastFailedRetry = String.valueOf(System.currentTimeMillis() - 360000L);
    event.save();
    FailedNotifier.showFailedNotification(activity);
    ShadowNotificationManager notices = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    // actions[1] is the notice's Retry; the saved intent of its PendingIntent is what a tap would
    // start.
    Intent retry = shadowOf(notices.getNotification(50927).actions[1].actionIntent).getSavedIntent();
    assertEquals(ButtonActivity.class.getName(), activity.getPackageManager().resolveActivity(retry, 0).activityInfo.name);

    // Only what the Retry starts: not the phone channels' sync that the sign-in's sync started.
    shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    // Delivered to the running launcher as a new intent, as a tap on Retry would be while it is
    // already open.
    controller.newIntent(retry);
    assertNull(notices.getNotification(50927));
    // The first service started since the clear must be the one that sends the kept runs.
    Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(SendTriggerEventService.class.getName(), send.getComponent().getClassName());
  }

  /** The widget's header opens the launcher on the recipes overlay. */
  @Test
  public void widgetHeaderOpensTheRecipesOverlay() {
    signIn();
    // Before the extra arrives the overlay is hidden, so the later check shows that the intent
    // opened it.
    assertFalse(activity.findViewById(ResourceIds.do_overlay_toolbar).isShown());
    controller.newIntent(new Intent(activity, ButtonActivity.class).putExtra("EXTRA_SHOW_OVERLAY", true));
    idle(1000);
    assertTrue(activity.findViewById(ResourceIds.do_overlay_toolbar).isShown());
  }

  /** The widget's header tapped while the intro plays leaves the launcher to go on to sign-in. */
  @Test
  public void widgetHeaderDuringTheIntroGoesOnToSignIn() {
    ActivityController<ButtonActivity> fresh = Robolectric.buildActivity(ButtonActivity.class).setup();
    // The overlay extra arrives before the intro has been played; the launcher must still finish
    // the intro and show sign-in rather than the overlay.
    fresh.newIntent(new Intent(fresh.get(), ButtonActivity.class).putExtra("EXTRA_SHOW_OVERLAY", true));
    StandInSession.playIntro(fresh.get());
    assertTrue(fresh.get().findViewById(IdResources.login_interaction_container).isShown());
  }

  /** Signs in, opens the recipes overlay and its Settings item; returns the Settings screen. */
  private Activity openSettings() throws Exception {
    startSignedIn("7001");
    click(ResourceIds.do_pager_recipes_icon);
    ((Toolbar) activity.findViewById(ResourceIds.do_overlay_toolbar)).getMenu().performIdentifierAction(1, 0);
    // The menu action with id 1 asked for the settings screen; startedBy builds it from that
    // intent.
    return startedBy(activity);
  }

  /** The version's long press in settings opens the environment switch, also before a local address was ever entered. */
  @Test
  public void versionLongPressOpensTheEnvironmentSwitch() throws Exception {
    Activity settings = openSettings();
    // Both local addresses are cleared so the long press is tested as if none was ever entered.
    AppPreferences.setLocalEnvFeedUrl(settings, null);
    AppPreferences.setLocalEnvApiUrl(settings, null);
    settings.findViewById(ResourceIds.do_settings_version_number).performLongClick();
    // The environment switch is recognised by its spinner in the latest dialog.
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(IdResources.local_env_url_spinner));
  }

  /** Settings' "Send feedback" offers a bug report and a suggestion, each as a mail. */
  @Test
  public void feedbackFromSettingsMailsABugOrASuggestion() throws Exception {
    Activity settings = openSettings();
    settings.findViewById(ResourceIds.do_settings_feedback).performClick();
    // The choice dialog may appear after the click returns, so the test waits for it.
    await(() -> ShadowDialog.getLatestDialog() != null);
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();

    dialog.findViewById(IdResources.feedback_bug).performClick();
    // Each choice starts a chooser whose mail mailTo reads; the two addresses differ only in their
    // issue or suggestion tag.
    assertEquals("feedback+ValvidorButton-Android-issue@mail.example", mailTo(settings));
    dialog.findViewById(IdResources.feedback_suggestion).performClick();
    assertEquals("feedback+ValvidorButton-Android-suggestion@mail.example", mailTo(settings));
  }

  /** Browse, a channel's page, Create a new recipe, an action and its fields: the new recipe shows on the pager. */
  @Test
  public void channelPageCreatesARecipeThatThePagerShows() throws Exception {
    String token = startSignedIn("7001");
    BrowseRecipesActivity browse = openBrowse();
    channelRow(browse, "Notifications").performClick();

    Activity channel = startedBy(browse);
    channel.findViewById(ResourceIds.channel_action_create).performClick();
    ViewGroup actions = channel.findViewById(ResourceIds.action_container);
    // Picks the last action in the container, which opens its fields page as a HybridView added to
    // the screen's content.
    actions.getChildAt(actions.getChildCount() - 1).performClick();
    idle(1000);
    ViewGroup content = (ViewGroup) channel.findViewById(ResourceIds.scroll_view).getParent();
    // The fields page is the last child of the scroll view's parent, added there after the click.
    HybridView page = (HybridView) content.getChildAt(content.getChildCount() - 1);
    String url = shadowOf(page.getWebView()).getLastLoadedUrl();
    // The page path is cut from the loaded URL between "/appviews" and "&access_token"; if either
    // is missing, indexOf gives -1 and substring throws. playPage then submits the two fields and
    // waits for personalRecipeUpdated.
    StandInSession.playPage(page, token, url.substring(url.indexOf("/appviews"), url.indexOf("&access_token")),
        "name=Notify me&message=Pressed", "personalRecipeUpdated");
    // Results go back in reverse order: channel to browse, then browse to the launcher.
    returnTo(browse, channel);
    returnTo(activity, browse);
    // Gives the launcher time to reload its recipes after the results.
    idle(2000);

    // One recipe from shared id 7001 plus the one just created makes 2.
    assertEquals(2, pagerRecipes());
    ViewPager pager = activity.findViewById(ResourceIds.do_pager_view_pager);
    // The new recipe is the page the pager shows, titled with the name given to playPage.
    assertEquals("Notify me", ButtonPagerTest.title(ButtonPagerTest.shownPage(pager)));
  }

  /** A channel page whose suggestions can't be fetched says it has none; its spinner goes. */
  @Test
  public void aChannelPageWhoseSuggestionsFailShowsNone() throws Exception {
    startSignedIn("7001");
    BrowseRecipesActivity browse = openBrowse();
    channelRow(browse, "Notifications").performClick();
    // Port 0 binds a free port; closing the socket at the end of the try leaves nothing listening
    // there, so the suggestion fetch fails.
    try (ServerSocket closed = new ServerSocket(0)) {
      AppPreferences.setLocalEnvApiUrl(browse, "127.0.0.1:" + closed.getLocalPort());
    }
    // Applies the new API address before the channel page is built below, so its request goes to
    // the closed port.
    ConfigManager.switchEnvironment(browse);

    ViewGroup suggestions = startedBy(browse).findViewById(ResourceIds.suggestions_container);
    View last = suggestions.getChildAt(suggestions.getChildCount() - 1);
    // The last child of the container is checked, so the no-suggestions text must come after
    // anything else left in it.
    assertEquals(browse.getString(com.valvidor.lib.R.string.channel_action_no_suggestions), ((TextView) last).getText().toString());
  }

  /** Browse's search, a result, Add: browse answers without the recipe, and the launcher reloads. */
  @Test
  public void addingFromSearchReloadsThePager() throws Exception {
    String token = startSignedIn("7001");
    BrowseRecipesActivity browse = openBrowse();
    // Menu item 0 of browse opens the search screen.
    shadowOf(browse).clickMenuItem(0);
    Activity search = startedBy(browse);
    ((EditText) search.findViewById(IdResources.search_edit_text)).setText("with");
    RecyclerView results = search.findViewById(IdResources.browse_recipes_list_list);
    // The query "with" must match exactly two recipes on the server; the wait ends only once both
    // are listed.
    await(() -> results.getAdapter().getItemCount() == 2);
    // The RecyclerView is measured and laid out by hand at 1080 by 1920 px so that it creates
    // child views to click.
    results.measure(0, 0);
    results.layout(0, 0, 1080, 1920);
    results.getChildAt(0).performClick();

    WebHybridActivity shared = startedBy(search);
    String sharedId = shared.getIntent().getStringExtra("com.valvidor.lib.web.shared_recipe.ID");
    HybridView page = shared.findViewById(IdResources.hybrid_view_hybrid_view);
    StandInSession.playPage(page, token, "/appviews/shared_recipes/" + sharedId, "name=Found", "personalRecipeUpdated");
    // processComplete finishes the page, which returnTo's isFinishing check needs.
    page.getJavascriptInterface().messageReceived("processComplete;{}");
    returnTo(search, shared);
    returnTo(browse, search);
    returnTo(activity, browse);
    idle(2000);

    // The recipe from id 7001 plus the one added from search makes 2.
    assertEquals(2, pagerRecipes());
    // 4 overlay items for 2 recipes; in deleteOnTheEditPageDropsTheRecipe 3 for 1, two more than
    // the pager each time, one of them the add card at position 0.
    assertEquals(4, ((RecyclerView) activity.findViewById(ResourceIds.do_recipe_overlay_list)).getAdapter().getItemCount());
  }

  /** Delete on a recipe's edit page (the overlay card's edit icon) drops it here, and from the floating buttons, and closes the page. */
  @Test
  public void deleteOnTheEditPageDropsTheRecipe() throws Exception {
    // Two shared recipes, so one can be deleted while one stays.
    String token = startSignedIn("7001", "7002");
    click(ResourceIds.do_pager_recipes_icon);
    RecyclerView list = activity.findViewById(ResourceIds.do_recipe_overlay_list);
    // Child 0 is the add card (see openBrowse), so child 1 is the first recipe card; its edit icon
    // opens the edit page.
    list.getChildAt(1).findViewById(ResourceIds.overlay_list_item_edit).performClick();
    WebHybridActivity edit = startedBy(activity);
    String id = edit.getIntent().getStringExtra("com.valvidor.lib.web.personal_recipe.ID");
    // The delete page takes no fields and is done when it sends tombstoneStatement.
    StandInSession.playPage(edit.findViewById(IdResources.hybrid_view_hybrid_view), token,
        "/appviews/personal_recipes/" + id + "/delete", "", "tombstoneStatement");
    returnTo(activity, edit);
    idle(2000);

    // The recipe stays in the local database, marked tombstoned, while the pager drops from 2
    // recipes to 1 and the overlay from 4 items to 3.
    assertTrue(PersonalRecipeDao.getRecipe(id).isTombstoned);
    assertEquals(1, pagerRecipes());
    assertEquals(3, list.getAdapter().getItemCount());
    boolean validated = false;
    // Drains every service started so far until none is left; at least one must carry the extra
    // that makes the floating buttons check their recipes again.
    for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
      validated |= started.getBooleanExtra("EXTRA_VALIDATE_EXISTING_RECIPES", false);
    }
    assertTrue("the floating buttons check their recipes again", validated);
  }

  /** A new user with the given shared recipes, signed in and synced before the launcher starts; gives the token. */
  private String startSignedIn(String... shared) throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // nanoTime makes each email unique, so every call signs up a new user.
    String token = StandInSession.signUp(context, "user" + System.nanoTime() + "@mail.example", "user-pass-1");
    for (String id : shared) {
      // Each id is posted as a shared recipe for this user before the first sync.
      StandInSession.call(token, "POST", "/appviews/shared_recipes/" + id, "");
    }
    SyncManager.getInstance(context).requestFirstTimeSync();
    // Waits until the sync has stored exactly one recipe per id; with no ids this holds as soon as
    // the database is empty.
    await(() -> PersonalRecipeDao.getAllRecipes().size() == shared.length);
    // Replaces the signed-out launcher from setup, so the helpers now act on this signed-in one.
    controller = Robolectric.buildActivity(ButtonActivity.class).setup();
    activity = controller.get();
    idle(1000);
    return token;
  }

  /** The overlay's add card opens browse. */
  private BrowseRecipesActivity openBrowse() throws Exception {
    click(ResourceIds.do_pager_recipes_icon);
    ((RecyclerView) activity.findViewById(ResourceIds.do_recipe_overlay_list)).getChildAt(0).performClick();
    return startedBy(activity);
  }

  /** Browse's Channels tab searched for the named channel: its row. */
  private static View channelRow(BrowseRecipesActivity browse, String name) {
    // tab_2 is the Channels tab; typing the name then filters its list.
    browse.findViewById(ResourceIds.tab_2).performClick();
    RecyclerView channels = browse.findViewById(ResourceIds.channel_recycler);
    ((EditText) browse.findViewById(ResourceIds.channel_search_edit_text)).setText(name);
    // The name must match exactly one channel, or the wait doesn't end.
    await(() -> channels.getAdapter().getItemCount() == 1);
    channels.measure(0, 0);
    channels.layout(0, 0, 1080, 1920);
    return channels.getChildAt(0);
  }

  /** Starts the screen that the given one asked for last, as the system would. */
  @SuppressWarnings("unchecked")
  private static <T extends Activity> T startedBy(Activity from) throws Exception {
    // getNextStartedActivity takes the intent off the queue, so each started screen can be built
    // only once; if none was started it is null and the next line fails.
    Intent intent = shadowOf(from).getNextStartedActivity();
    // The class named in the intent is built with that intent and set up; through the unchecked
    // cast, a caller expecting another type fails only where it assigns the result.
    T screen = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    idle(1000);
    return screen;
  }

  /** Hands a finished screen's result to the screen that started it. */
  private static void returnTo(Activity from, Activity screen) {
    // The screen must have finished itself, or it has no result to hand back.
    assertTrue(screen.isFinishing());
    // The screen's own intent is passed as the request, which lets the starter match the result to
    // what it started.
    shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
  }

  /** The address of the mail that the last started chooser offers. */
  private static String mailTo(Activity from) {
    // The chooser's wrapped intent is the mail; its data must be a bare mailto: so the address
    // comes from EXTRA_EMAIL.
    Intent mail = shadowOf(from).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("mailto:", mail.getDataString());
    return mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0];
  }

  private int pagerRecipes() {
    ViewPager pager = activity.findViewById(ResourceIds.do_pager_view_pager);
    // Counts recipes through the pager's adapter rather than its page count.
    return ((RecipePagerAdapter) pager.getAdapter()).getRecipeCount();
  }

  /**
   * Same credentials as the final sign-in in signsInAfterAWrongPassword.
   */
  private void signIn() {
    click(IdResources.login_create_user_sign_in);
    type(IdResources.login_sign_in_email, "team@mail.example");
    type(IdResources.login_sign_in_password, "team-pass-1");
    click(IdResources.login_ifttt_sign_in_button_action);
    awaitSignedIn();
  }

  /** After sign-in the first sync runs, then the login gives way to the DO-button pager. */
  private void awaitSignedIn() {
    // The pager appears only after the first sync, so the wait rests on it; then the login must be
    // gone and the account signed in.
    await(() -> activity.findViewById(ResourceIds.do_pager_view_pager) != null);
    assertNull(activity.findViewById(IdResources.login_interaction_container));
    assertTrue(AccountManager2.getInstance(activity).isSignedIn());
  }

  private String message() {
    TextView msg = activity.findViewById(IdResources.login_dialog_msg);
    // Null while the message view is hidden, so a wait on message() != null ends only once an
    // error shows.
    return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : null;
  }

  private void type(int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private void click(int id) {
    View view = activity.findViewById(id);
    assertNotNull(view);
    // Every click is followed by a one-second idle so its results are in place before the next
    // step.
    view.performClick();
    idle(1000);
  }
}
