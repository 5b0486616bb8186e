package com.valvidor.lib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.FeedSection;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.StandInSession;
import com.valvidor.lib.activity.WebHybridActivity;
import com.valvidor.lib.api.UserApi;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.dolib.activity.WebSharedRecipeReplaceActivity;
import com.valvidor.lib.dolib.controller.RecipeOverlayController;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.Token;
import com.valvidor.lib.views.WebNavigator;
import com.valvidor.lib.web.object.NewRecipeInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import se.emilsjolander.sprinkles.Query;

/**
 * The web screens load their stand-in pages with the user's token; the test plays each page's
 * script (no script runs under Robolectric) by handing the bridge the messages the page answers with.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private Context context;
    private String token;
    private Activity host;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StandInSession.pointAppAtStandIn(context);
        // A one-element array lets the anonymous listener hand back the token.
        Token[] answer = new Token[1];
        new UserApi(context).signUp("web" + System.nanoTime() + "@mail.example", "secret1", new ResultListener<Token>() {
            @Override public void onSuccess(ApiResponse response, Token value) {
                answer[0] = value;
            }

            @Override public void onFailure(ApiException error) {
                // Rethrowing fails the sign-up at once.
                throw error;
            }
        });
        // This polls up to 500 × 20 ms, about 10 s, idling the main looper each time so the
        // callback can arrive. If it never comes, answer[0].token throws NullPointerException.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        token = answer[0].token;
        AppPreferences.setTempAccessToken(context, token);
        // The host activity is what starts the web screens through WebNavigator.
        host = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void sharedRecipePageAddsTheRecipeAndReturnsIt() throws Exception {
        WebNavigator.openSharedRecipeWithColor(host, "7001", FeedSection.DO_PROMO, 0xff3366cc, 5);
        WebHybridActivity screen = open();
        String page = loadedUrl(screen);
        // The page URL carries the source section and the user's token as query parameters.
        assertTrue(page, page.contains("/appviews/shared_recipes/7001?source=DO_PROMO&access_token=" + token));

        // The form is played against the page, and the id from its personalRecipeUpdated answer is
        // returned.
        String id = playPage(hybridView(screen), "/appviews/shared_recipes/7001", "name=Mine", "personalRecipeUpdated");
        // That answer has already stored the recipe locally under the returned id.
        PersonalRecipe saved = Query.one(PersonalRecipe.class, "SELECT * FROM personal_recipe WHERE id=?", id).get();
        assertEquals("Mine", saved.name);

        // processComplete finishes the screen with the recipe's id as its result.
        hybridView(screen).getJavascriptInterface().messageReceived("processComplete;{}");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getStringExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID"));
    }

    @Test
    public void personalRecipeEditPageTurnsItOff() throws Exception {
        WebNavigator.openSharedRecipeWithColor(host, "7002", FeedSection.DO_PROMO, 0, 5);
        String id = playPage(hybridView(open()), "/appviews/shared_recipes/7002", "name=Quiet", "personalRecipeUpdated");
        // Adding leaves the recipe on, so it can only be turned off by the edit below.
        assertTrue(Query.one(PersonalRecipe.class, "SELECT * FROM personal_recipe WHERE id=?", id).get().enabled);

        WebNavigator.openPersonalRecipeForEdit(host, id, 0, 3);
        WebHybridActivity screen = open();
        assertTrue(loadedUrl(screen).contains("/appviews/personal_recipes/" + id + "/edit?access_token=" + token));
        // The form sent without "enabled" turns the recipe off.
        playPage(hybridView(screen), "/appviews/personal_recipes/" + id + "/edit", "name=Quiet", "personalRecipeUpdated");
        assertFalse(Query.one(PersonalRecipe.class, "SELECT * FROM personal_recipe WHERE id=?", id).get().enabled);
    }

    @Test
    public void channelsPageActivatesAChannel() throws Exception {
        WebNavigator.openChannels(host);
        WebHybridActivity screen = open();
        assertEquals("Channels", screen.getTitle().toString());
        assertTrue(loadedUrl(screen).contains("/appviews/channels?access_token=" + token));

        // The channelUpdated answer stores the channel locally as activated.
        String channelId = playPage(hybridView(screen), "/appviews/channels/59010003/activate", "", "channelUpdated");
        assertTrue(Query.one(Channel.class, "SELECT * FROM channel WHERE channel_id=?", channelId).get().activated);
    }

    @Test
    public void anActionSheetWithoutACancelTitleOffersItsOptions() throws Exception {
        WebNavigator.openChannels(host);
        HybridView page = hybridView(open());
        // With no cancel title the sheet lists only the two other buttons.
        page.getJavascriptInterface().messageReceived("showActionSheet;{\"title\":\"Photo\",\"otherButtonTitles\":[\"Take one\",\"Pick one\"]}");
        ListView options = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        assertEquals(2, options.getAdapter().getCount());

        // Index 1 is "Pick one".
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        // Idling lets the answer reach the web view.
        shadowOf(Looper.getMainLooper()).idle();
        String sent = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        // The index goes back to the page as a string.
        assertTrue(sent, sent.contains("actionSheetOptionSelected;") && sent.contains("\"selectedOptionIndex\":\"1\""));
    }

    @Test
    public void channelPageCreatesARecipeWithAnIngredient() throws Exception {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        FrameLayout container = new FrameLayout(activity);
        RecipeOverlayController overlay = openNewRecipe(activity, container);
        // Child 0 is the anchor, so the overlay's page is at index 1.
        HybridView page = (HybridView) container.getChildAt(1);
        String url = shadowOf(page.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.contains("/appviews/prc/action_fields?triggerID=59011001&triggerChannelID=1108205771"
                + "&actionID=59012010&actionChannelID=364301748&access_token=" + token));

        page.getJavascriptInterface().messageReceived("showIngredientSelector;{\"actionField\":\"message\","
                + "\"ingredients\":[{\"displayName\":\"Pressed at\",\"identifier\":\"PressedAt\"}]}");
        // Idling for a second lets the selector's list appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView ingredients = (ListView) container.findViewById(android.R.id.list);
        ingredients.performItemClick(ingredients.getAdapter().getView(0, null, ingredients), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Choosing an ingredient closes the selector.
        assertEquals(null, container.findViewById(android.R.id.list));
        String sent = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        assertTrue(sent, sent.startsWith("IFTTT.NativeBridge.receiveMessage('ingredientSelected;")
                && sent.contains("\"actionField\":\"message\"") && sent.contains("\"ingredientIdentifier\":\"PressedAt\""));

        // The path keeps the query up to the token, e.g.
        // "/appviews/prc/action_fields?triggerID=59011001&triggerChannelID=1108205771&actionID=59012010&actionChannelID=364301748".
        String id = playPage(page, url.substring(url.indexOf("/appviews"), url.indexOf("&access_token")),
                "name=Pressed&message=PressedAt", "personalRecipeUpdated");
        assertTrue(activity.isFinishing());
        assertEquals(id, shadowOf(activity).getResultIntent().getStringExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID"));
        // Unregisters the overlay from the bus so it does not outlive the test.
        overlay.unregisterBus();
    }

    @Test
    public void backGoesThroughThePageHistoryThenClosesThePage() throws Exception {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        FrameLayout container = new FrameLayout(activity);
        RecipeOverlayController overlay = openNewRecipe(activity, container);
        HybridView page = (HybridView) container.getChildAt(1);

        shadowOf(page.getWebView()).setCanGoBack(true);
        // With page history, back goes back within the page and counts as handled.
        assertTrue(overlay.handleBack());
        shadowOf(page.getWebView()).setCanGoBack(false);
        // Without history, back closes the page and still counts as handled.
        assertTrue(overlay.handleBack());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the close has run, only the anchor remains.
        assertEquals(1, container.getChildCount());
        assertTrue(overlay.canClose());
        overlay.unregisterBus();
    }

    @Test
    public void replaceScreenWaitsForBothRecipesAfterALaterPage() throws Exception {
        WebNavigator.openSharedRecipeWithColor(host, "7003", FeedSection.DO_PROMO, 0, 5);
        String first = playPage(hybridView(open()), "/appviews/shared_recipes/7003", "name=Old", "personalRecipeUpdated");
        Intent intent = new Intent(context, WebSharedRecipeReplaceActivity.class)
                .putExtra("com.valvidor.lib.web.shared_recipe.ID", "7004");
        WebHybridActivity screen = Robolectric.buildActivity(WebSharedRecipeReplaceActivity.class, intent).setup().get();
        WebBridge bridge = hybridView(screen).getJavascriptInterface();
        // The replace screen moves to a later page before the new recipe is added there.
        bridge.messageReceived("pushView;{\"url\":\"/appviews/shared_recipes/7004\"}");
        String added = playPage(hybridView(screen), "/appviews/shared_recipes/7004", "name=New", "personalRecipeUpdated");
        bridge.messageReceived("processComplete;{}");
        // One processComplete is not enough while the replaced recipe has not been reported.
        assertFalse(screen.isFinishing());

        // Reporting the old recipe with replace true completes the pair.
        bridge.messageReceived("personalRecipeUpdated;{\"personalRecipeID\":\"" + first + "\",\"replace\":\"true\"}");
        bridge.messageReceived("processComplete;{}");
        assertTrue(screen.isFinishing());
        // The result is the new recipe, not the replaced one.
        assertEquals(added, shadowOf(screen).getResultIntent().getStringExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID"));
    }

    /** Starts the screen that the navigator asked for and lets it load its page. */
    @SuppressWarnings("unchecked")
    private WebHybridActivity open() throws Exception {
        // This consumes the next started activity, so each navigator call needs exactly one
        // open().
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The class is read from the intent, so one helper opens any web screen.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        WebHybridActivity activity = (WebHybridActivity) Robolectric.buildActivity(screen, intent).setup().get();
        // Idling lets the screen load its page.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static HybridView hybridView(Activity screen) {
        return (HybridView) screen.findViewById(IdResources.hybrid_view_hybrid_view);
    }

    private static String loadedUrl(Activity screen) {
        return shadowOf(hybridView(screen).getWebView()).getLastLoadedUrl();
    }

    private String playPage(HybridView page, String path, String form, String expected) throws Exception {
        return StandInSession.playPage(page, token, path, form, expected);
    }

    /** Opens the new-recipe page of a button trigger and a notification action on an overlay in the container. */
    private static RecipeOverlayController openNewRecipe(AppCompatActivity activity, FrameLayout container) {
        View anchor = new View(activity);
        container.addView(anchor);
        activity.setContentView(container);
        Channel notifications = new Channel();
        notifications.id = "364301748";
        notifications.activated = true;
        NewRecipeInfo info = new NewRecipeInfo();
        info.triggerChannelId = "1108205771";
        info.triggerId = "59011001";
        info.actionChannelId = "364301748";
        info.actionId = "59012010";
        RecipeOverlayController overlay = new RecipeOverlayController(activity, new Toolbar(activity), container);
        // The overlay opens over the anchor with the notification channel already activated.
        overlay.openRecipe(anchor, notifications, info);
        // Idling lets the page be added to the container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return overlay;
    }
}
