package com.valvidor.lib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.valvidor.dobutton.ButtonActivity;
import com.valvidor.lib.api.ChannelApi;
import com.valvidor.lib.api.UserApi;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.activity.IntroActivity;
import com.valvidor.lib.object.Token;
import com.valvidor.lib.object.User;
import com.valvidor.lib.web.HybridView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import se.emilsjolander.sprinkles.Transaction;

import standin.ApiServer;

/**
 * The app against the API stand-in, as the tests run it: points the app's LOCAL environment at the
 * stand-in, signs the seed account in through UserApi, plays the stand-in's pages to the app's
 * bridge, and runs the looper and the services the app starts.
 */
public final class StandInSession {
    /**
     * Captures the single-quoted argument of each Android.messageReceived('...') call in a page.
     */
    private static final Pattern MESSAGE = Pattern.compile("Android\\.messageReceived\\('(.*)'\\);");

    private StandInSession() {
    }

    /** Points the app's LOCAL environment (API, feed and client) at the stand-in, which it starts if need be. */
    public static ApiServer pointAppAtStandIn(Context context) throws Exception {
        ApiServer server = ApiServer.shared();
        AppPreferences.setEnvironment(context, Environment2.LOCAL);
        // Host and port only, with no scheme.
        AppPreferences.setLocalEnvApiUrl(context, "127.0.0.1:" + server.port());
        AppPreferences.setLocalEnvFeedUrl(context, "127.0.0.1:" + server.port());
        AppPreferences.setLocalEnvClientKey(context, "local-client");
        AppPreferences.setLocalEnvClientSecret(context, "local-secret");
        ConfigManager.switchEnvironment(context);
        return server;
    }

    /** Calls the stand-in's API over HTTP, failing on an error answer; gives the answer's body. */
    public static String call(String token, String method, String path, String body) throws Exception {
        HttpURLConnection connection = open(token, method, path, body);
        // Any status of 300 or more fails, redirects included, and the path is the failure
        // message.
        assertTrue(path, connection.getResponseCode() < 300);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Sends a request to the stand-in's API over HTTP, as the given user if a token is given; a body
     * that starts with "{" goes as JSON, any other as a form.
     */
    public static HttpURLConnection open(String token, String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiServer.shared().port() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            // Only the first character decides: "{" goes as JSON. A form only has spaces turned
            // into "+", e.g. "name=Ring me" goes as "name=Ring+me".
            boolean json = body.startsWith("{");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", json ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write((json ? body : body.replace(" ", "+")).getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    /**
     * Plays a stand-in page's script (no script runs under Robolectric): sends the page's form as
     * the user would, then hands the page's bridge each message of the page it answers with;
     * returns the id carried by the expected message.
     */
    public static String playPage(HybridView page, String token, String path, String form, String expected) throws Exception {
        // The token goes in the query, joined with "&" if the path already has one, or "?" if not.
        String answer = call(null, "POST", path + (path.contains("?") ? "&" : "?") + "access_token=" + token, form);
        Matcher m = MESSAGE.matcher(answer);
        String first = null;
        while (m.find()) {
            // Undoes the page's escaping, e.g. a\'b becomes a'b.
            String message = m.group(1).replace("\\'", "'").replace("\\\\", "\\");
            // Every message goes to the bridge in page order, but only the first is checked and
            // returned.
            first = first == null ? message : first;
            page.getJavascriptInterface().messageReceived(message);
        }
        // The first message must start with the expected name followed by ";".
        assertTrue(answer, first != null && first.startsWith(expected + ";"));
        shadowOf(Looper.getMainLooper()).idle();
        // Gives the last quoted value that closes the message, e.g. x;{"id":"42"} gives 42. If
        // nothing matches, the whole message comes back.
        return first.replaceAll(".*\":\"([^\"]+)\"}$", "$1");
    }

    /** Signs a new user up on the stand-in and stores them as the app's signed-in user; gives their token. */
    public static String signUp(Context context, String email, String password) throws Exception {
        String token = JsonParser.parseString(call(null, "POST", "/users?generate_username=1", "{\"email\":\"" + email
                + "\",\"password\":\"" + password + "\",\"client_id\":\"local-client\",\"client_secret\":\"local-secret\"}"))
                .getAsJsonObject().get("token").getAsString();
        // The login read from /users becomes the selected account.
        User user = new Gson().fromJson(call(token, "GET", "/users", null), User.class);
        AppPreferences.setTempAccessToken(context, token);
        AppPreferences.setSelectedAccount(context, user.login);
        AppPreferences.setUser(context, user);
        return token;
    }

    public static void signIn(Context context) throws Exception {
        pointAppAtStandIn(context);
        final Token[] token = new Token[1];
        new UserApi(context).login("team@mail.example", "team-pass-1", null, new ResultListener<Token>() {
            @Override public void onSuccess(ApiResponse response, Token result) {
                token[0] = result;
            }

            @Override public void onFailure(ApiException error) {
                throw new AssertionError(error);
            }
        });
        await(() -> token[0] != null);
        AppPreferences.setTempAccessToken(context, token[0].access_token);
    }

    /** Stores the stand-in's channels in the local database, as the sync does. */
    public static void syncChannels(Context context) {
        Transaction transaction = new Transaction();
        new ChannelApi(context).fetchChannels().saveAll(transaction);
        // The transaction is marked successful before finish, so the saved channels are kept.
        transaction.setSuccessful(true);
        transaction.finish();
    }

    /** Launches the launcher signed out, as a fresh start, and plays the intro it opens to the end, which leads to sign-in. */
    public static ActivityController<ButtonActivity> startSignedOut() {
        // The launcher opens the intro at once when signed out; playIntro needs that started
        // activity.
        ActivityController<ButtonActivity> launcher = Robolectric.buildActivity(ButtonActivity.class).setup();
        playIntro(launcher.get());
        return launcher;
    }

    /** Pages through the intro that the given screen opened, presses the last page's button and hands the result back. */
    public static IntroActivity playIntro(Activity opener) {
        // Null here, when the opener started nothing for a result, makes the next line throw.
        ShadowActivity.IntentForResult started = shadowOf(opener).getNextStartedActivityForResult();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, started.intent).setup().get();
        ViewPager pager = (ViewPager) intro.findViewById(ResourceIds.intro_do_pager);
        int last = pager.getAdapter().getCount() - 1;
        // Page 0 is already shown, so with 4 pages it goes to 1, 2 and 3, giving each 2 s.
        for (int page = 1; page <= last; page++) {
            pager.setCurrentItem(page, false);
            idle(2000);
        }
        // Intro pages are tagged with their position, so the last page is found by its index.
        pager.findViewWithTag(last).findViewById(ResourceIds.intro_navigation).performClick();
        // Hands the intro's result back to the opener, as the platform would.
        shadowOf(opener).receiveResult(started.intent, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        idle(1000);
        return intro;
    }

    public static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper and the services the app starts (but those given) until the condition
     * holds, as the API answers arrive on the looper.
     */
    public static void await(BooleanSupplier condition, Class<?>... notRun) {
        // Gives up after 20 s of real time, whatever the looper's clock says.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs at most one started service, then advances the looper 100 ms. The 20
            // ms sleep lets HTTP answers from other threads arrive.
            runNextStartedService(notRun);
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the next service the app has started, unless it is one of those given; false if none is left. */
    @SuppressWarnings("unchecked")
    public static boolean runNextStartedService(Class<?>... notRun) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // No started service is left in the queue.
        if (intent == null) {
            return false;
        }
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            // IntentServices always run, even when listed in notRun; the list applies only to the
            // other services.
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService((Class<IntentService>) type, intent).create().handleIntent();
            } else if (!Arrays.asList(notRun).contains(type)) {
                // A skipped service's intent is still taken off the queue, and the call still
                // returns true.
                Robolectric.buildService((Class<Service>) type, intent).create().startCommand(0, 1);
            }
        } catch (ClassNotFoundException e) {
            // The started component's class is not on the test class path.
            throw new AssertionError(e);
        }
        return true;
    }
}
