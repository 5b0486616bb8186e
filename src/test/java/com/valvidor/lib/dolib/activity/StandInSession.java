package com.valvidor.lib.dolib.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.Environment2;
import com.valvidor.lib.api.ChannelApi;
import com.valvidor.lib.api.UserApi;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.object.Token;

import java.util.function.BooleanSupplier;

import se.emilsjolander.sprinkles.Transaction;

import standin.ApiServer;

/** Points the app's LOCAL environment at the API stand-in and signs the seed account in through UserApi. */
final class StandInSession {
    static void signIn(Context context) throws Exception {
        AppPreferences.setEnvironment(context, Environment2.LOCAL);
        AppPreferences.setLocalEnvApiUrl(context, "127.0.0.1:" + ApiServer.shared().port());
        AppPreferences.setLocalEnvFeedUrl(context, "127.0.0.1:" + ApiServer.shared().port());
        AppPreferences.setLocalEnvClientKey(context, "local-client");
        AppPreferences.setLocalEnvClientSecret(context, "local-secret");
        ConfigManager.switchEnvironment(context);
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
    static void syncChannels(Context context) {
        Transaction transaction = new Transaction();
        new ChannelApi(context).fetchChannels().saveAll(transaction);
        transaction.setSuccessful(true);
        transaction.finish();
    }

    /** Runs the main looper until the condition holds, as the API answers arrive on it. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
