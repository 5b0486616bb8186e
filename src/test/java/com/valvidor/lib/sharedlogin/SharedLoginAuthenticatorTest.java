package com.valvidor.lib.sharedlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.Environment2;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.StandInSession;
import com.valvidor.lib.activity.SimpleSignInActivity;
import com.valvidor.lib.config.ConfigManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/**
 * Adds the maker's account as the system's account settings do, and signs in on the screen that
 * the authenticator opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedLoginAuthenticatorTest {

  @Test
  public void addedAccountHoldsTheTokenAndTheAppOffersIt() throws Exception {
    ApiServer server = ApiServer.shared();
    Application context = RuntimeEnvironment.getApplication();
    AppPreferences.setEnvironment(context, Environment2.LOCAL);
    AppPreferences.setLocalEnvApiUrl(context, "127.0.0.1:" + server.port());
    AppPreferences.setLocalEnvClientKey(context, "local-client");
    AppPreferences.setLocalEnvClientSecret(context, "local-secret");
    // Points the app at the local ApiServer with its client key and secret before the
    // authenticator is used.
    ConfigManager.switchEnvironment(context);

    // The system binds the service that the manifest declares for authenticators, and asks it to
    // add an account of the type.
    shadowOf(context).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
    Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.getPackageName());
    // Fails if the manifest no longer declares AuthService for the authenticator intent.
    assertEquals(AuthService.class.getName(),
        context.getPackageManager().queryIntentServices(bind, 0).get(0).serviceInfo.name);
    IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
        Robolectric.buildService(AuthService.class, bind).create().get().onBind(bind));
    // Collects every callback in order. onError adds null, so a failure shows up as a null entry
    // instead of no entry.
    List<Bundle> results = new ArrayList<>();
    IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
      @Override public void onResult(Bundle result) {
        results.add(result);
      }

      @Override public void onRequestContinued() {
      }

      @Override public void onError(int code, String message) {
        results.add(null);
      }
    };
    // addAccount creates no account yet. It answers through onResult with the sign-in intent under
    // KEY_INTENT.
    authenticator.addAccount(response, "com.valvidor", null, null, new Bundle());
    // Removed so that the bundle arriving once sign-in finishes is at index 0.
    Intent signIn = results.remove(0).getParcelable(AccountManager.KEY_INTENT);

    assertEquals(SimpleSignInActivity.class.getName(), signIn.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(SimpleSignInActivity.class, signIn).setup().get();
    idle();
    // Moves from the create-user screen to the sign-in form.
    activity.findViewById(IdResources.login_create_user_sign_in).performClick();
    idle();
    ((EditText) activity.findViewById(IdResources.login_sign_in_email)).setText("team@mail.example");
    ((EditText) activity.findViewById(IdResources.login_sign_in_password)).setText("team-pass-1");
    activity.findViewById(IdResources.login_ifttt_sign_in_button_action).performClick();
    // Waits up to 20 seconds for the screen to finish, which happens only after the sign-in round
    // trip.
    long end = System.currentTimeMillis() + 20000;
    while (!activity.isFinishing()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      idle();
      Thread.sleep(20);
    }

    Account account = SharedLoginAccounts.findAccount(context, "doteam");
    assertNotNull(account);
    assertNotNull(SharedLoginAccounts.getAuthToken(context, account));
    // The account holds the temporary access token, not a session for the app itself.
    assertEquals(AppPreferences.getTempAccessToken(context), SharedLoginAccounts.getAuthToken(context, account));
    // Once sign-in completes, the authenticator's response receives the account name.
    assertEquals("doteam", results.get(0).getString(AccountManager.KEY_ACCOUNT_NAME));

    // The app itself is still signed out, and on its next start offers the account.
    Activity app = StandInSession.startSignedOut().get();
    idle();
    TextView signedInAs = app.findViewById(IdResources.login_shared_signed_in_user);
    assertEquals("You're signed in as doteam", signedInAs.getText().toString());
  }

  @Test
  public void continuingWithAnAccountThatHoldsNoTokenSaysSo() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    shadowOf(context).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
    // Added with no password and no auth token, so continuing with it cannot sign the app in.
    AccountManager.get(context).addAccountExplicitly(SharedLoginAccounts.createAccount("doteam"), null, null);
    AppPreferences.setShownSharedLogin(context, true);

    Activity app = StandInSession.startSignedOut().get();
    idle();
    app.findViewById(IdResources.login_shared_continue).performClick();
    idle();

    TextView message = app.findViewById(IdResources.login_dialog_msg);
    assertEquals("Something went wrong. Please try again.", message.getText().toString());
  }

  private static void idle() {
    // Each call advances the main looper one second.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
  }
}
