package com.valvidor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valvidor.lib.config.Config;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.object.User;
import com.valvidor.lib.sharedlogin.SharedLoginAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountManager2Test {

  @Test
  public void signInFollowsStoredTokenAndLogoutKeepsConfig() throws Exception {
    // The app's ButtonApplication has run AccountManager2.init.
    Context context = RuntimeEnvironment.getApplication();

    Config config = ConfigManager.getConfig(context);
    assertEquals("https://mobile-api.valvidor.com", config.apiUrl);
    assertEquals("YOUR_CLIENT_ID", config.clientId);
    assertEquals("YOUR_GOOGLE_ANALYTICS_ID", config.googleAnalyticsId);
    assertEquals("18", config.clientKey);

    AccountManager2 accountManager = AccountManager2.getInstance(context);
    assertEquals(AppType.DO_BUTTON, accountManager.getAppType());
    User user = new User();
    user.login = "ann";
    AppPreferences.setUser(context, user);
    // A stored user without a token is not signed in.
    assertFalse(accountManager.isSignedIn());

    // Signing in stores the token and the account; every request then reads that token.
    AppPreferences.setTempAccessToken(context, "token-1");
    AppPreferences.setSelectedAccount(context, "ann");
    // Token, selected account and an active shared-login account are all stored before isSignedIn
    // turns true.
    SharedLoginAccounts.activateAccount(context, SharedLoginAccounts.createAccount("ann"), "token-1", AppType.DO_BUTTON);
    assertTrue(accountManager.isSignedIn());
    assertEquals("token-1", accountManager.getAccessToken());

    // Held in an array so the anonymous listener can set it.
    final boolean[] done = new boolean[1];
    AccountManager2.performLogout(context, false, new LogoutListener() {
      @Override public void onSuccess() {
        done[0] = true;
      }

      @Override public void onFailure() {
      }
    });
    // Sleeps and runs the main looper up to 100 × 50 ms = 5 s, until onSuccess has run.
    for (int i = 0; i < 100 && !done[0]; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done[0]);
    assertNull(accountManager.getAccessToken());
    assertNull(accountManager.getUser());
    assertNull(AppPreferences.getSelectedAccount(context));
    assertEquals(0, SharedLoginAccounts.getAccounts(context).length);
    // Logout clears the account but keeps the app type and the config.
    assertEquals(AppType.DO_BUTTON, AccountManager2.getInstance(context).getAppType());
    assertEquals("18", ConfigManager.getConfig(context).clientKey);
  }
}
