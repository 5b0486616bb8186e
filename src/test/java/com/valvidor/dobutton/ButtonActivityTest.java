package com.valvidor.dobutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.Environment2;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.config.ConfigManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ApiServer;

/**
 * Signs in through ButtonActivity against the API stand-in, as a new user would.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonActivityTest {
  private ApiServer server;
  private ButtonActivity activity;

  @Before
  public void pointAtStandIn() throws Exception {
    server = ApiServer.shared();
    android.content.Context context = RuntimeEnvironment.getApplication();
    AppPreferences.setEnvironment(context, Environment2.LOCAL);
    AppPreferences.setLocalEnvApiUrl(context, "127.0.0.1:" + server.port());
    AppPreferences.setLocalEnvFeedUrl(context, "127.0.0.1:" + server.port());
    AppPreferences.setLocalEnvClientKey(context, "local-client");
    AppPreferences.setLocalEnvClientSecret(context, "local-secret");
    ConfigManager.switchEnvironment(context);
    ActivityController<ButtonActivity> controller = Robolectric.buildActivity(ButtonActivity.class).setup();
    activity = controller.get();
    idle(1000);
  }

  @Test
  public void createsAnAccountAfterAnEmptyEmail() {
    click(IdResources.login_create_user_create_button);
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
    await(() -> message() != null);

    // The second submit after a failed one must not register the login on the bus again.
    type(IdResources.login_sign_in_password, "team-pass-1");
    click(IdResources.login_ifttt_sign_in_button_action);
    awaitSignedIn();
  }

  @Test
  public void twoFactorAsksForTheCodeAndTakesIt() {
    click(IdResources.login_create_user_sign_in);
    type(IdResources.login_sign_in_email, "twostep@mail.example");
    type(IdResources.login_sign_in_password, "two-pass-2");
    click(IdResources.login_ifttt_sign_in_button_action);
    await(() -> activity.findViewById(IdResources.tfa_et) != null);
    View verify = activity.findViewById(IdResources.tfa_btn);
    assertFalse(verify.isEnabled());

    type(IdResources.tfa_et, server.lastSmsCode("twostep@mail.example"));
    assertTrue(verify.isEnabled());
    click(IdResources.tfa_btn);
    awaitSignedIn();
  }

  /** After sign-in the first sync runs, then the login gives way to the button screen. */
  private void awaitSignedIn() {
    await(() -> activity.findViewById(IdResources.login_interaction_container) == null);
    assertTrue(AccountManager2.getInstance(activity).isSignedIn());
  }

  private String message() {
    TextView msg = activity.findViewById(IdResources.login_dialog_msg);
    return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : null;
  }

  private void type(int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private void click(int id) {
    View view = activity.findViewById(id);
    assertNotNull(view);
    view.performClick();
    idle(1000);
  }

  private static void idle(int millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Runs the main looper and the services the app starts until the condition holds. */
  private void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      if (service != null) {
        startService(service);
      }
      idle(100);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static void startService(Intent intent) {
    try {
      Class<?> type = Class.forName(intent.getComponent().getClassName());
      if (IntentService.class.isAssignableFrom(type)) {
        Robolectric.buildIntentService((Class<IntentService>) type, intent).create().handleIntent();
      } else {
        Robolectric.buildService((Class<android.app.Service>) type, intent).create().startCommand(0, 1);
      }
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }
}
