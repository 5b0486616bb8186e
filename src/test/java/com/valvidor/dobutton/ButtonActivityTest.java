package com.valvidor.dobutton;

import static com.valvidor.lib.StandInSession.await;
import static com.valvidor.lib.StandInSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.StandInSession;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.object.TriggerEvent;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.activity.IntroActivity;
import com.valvidor.lib.sync.FailedNotifier;
import com.valvidor.lib.sync.SendTriggerEventService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.ApiServer;

/**
 * Signs in through ButtonActivity against the API stand-in, as a new user would.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonActivityTest {
  private ApiServer server;
  private ActivityController<ButtonActivity> controller;
  private ButtonActivity activity;

  @Before
  public void pointAtStandIn() throws Exception {
    server = ApiServer.shared();
    android.content.Context context = RuntimeEnvironment.getApplication();
    StandInSession.pointAppAtStandIn(context);
    controller = StandInSession.startSignedOut();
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

    click(IdResources.login_sign_in_reset_password);
    type(IdResources.login_reset_password_email, "team@mail.example");
    click(IdResources.login_reset_password_action);
    await(() -> activity.getString(StringIds2.login_msg_password_reset).equals(message()));
    click(IdResources.login_reset_password_cancel);

    // The next submits after a failed one must not register the login on the bus again.
    type(IdResources.login_sign_in_email, "team@mail.example");
    type(IdResources.login_sign_in_password, "team-pass-1");
    click(IdResources.login_ifttt_sign_in_button_action);
    awaitSignedIn();
  }

  @Test
  public void offersTheSharedAccountOnceTheAppDataIsCleared() {
    signsInAfterAWrongPassword();
    AppPreferences.clearPreferences(activity);
    activity = StandInSession.startSignedOut().get();
    idle(1000);

    TextView signedInAs = activity.findViewById(IdResources.login_shared_signed_in_user);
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
    await(() -> activity.findViewById(IdResources.tfa_et) != null);
    View verify = activity.findViewById(IdResources.tfa_btn);
    assertFalse(verify.isEnabled());

    type(IdResources.tfa_et, server.lastSmsCode("twostep@mail.example"));
    assertTrue(verify.isEnabled());
    click(IdResources.tfa_btn);
    awaitSignedIn();
  }

  /** A fresh start signed out plays the full intro, then shows sign-in; a resumed or restored launcher doesn't play it again. */
  @Test
  public void freshStartPlaysTheFullIntroBeforeSignIn() {
    ActivityController<ButtonActivity> fresh = Robolectric.buildActivity(ButtonActivity.class).setup();
    assertNull(fresh.get().findViewById(IdResources.login_interaction_container));
    IntroActivity intro = StandInSession.playIntro(fresh.get());
    assertEquals(IntroActivity.class.getName(), intro.getIntent().getComponent().getClassName());
    assertEquals(5, ((ViewPager) intro.findViewById(ResourceIds.intro_do_pager)).getAdapter().getCount());
    assertTrue(fresh.get().findViewById(IdResources.login_interaction_container).isShown());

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
    AccountManager2.getInstance(activity).logout(true, null);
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
    event.lastFailedRetry = String.valueOf(System.currentTimeMillis() - 360000L);
    event.save();
    FailedNotifier.showFailedNotification(activity);
    ShadowNotificationManager notices = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    Intent retry = shadowOf(notices.getNotification(50927).actions[1].actionIntent).getSavedIntent();
    assertEquals(ButtonActivity.class.getName(), activity.getPackageManager().resolveActivity(retry, 0).activityInfo.name);

    // Only what the Retry starts: not the phone channels' sync that the sign-in's sync started.
    shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    controller.newIntent(retry);
    assertNull(notices.getNotification(50927));
    Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(SendTriggerEventService.class.getName(), send.getComponent().getClassName());
  }

  /** The widget's header opens the launcher on the recipes overlay. */
  @Test
  public void widgetHeaderOpensTheRecipesOverlay() {
    signIn();
    assertFalse(activity.findViewById(ResourceIds.do_overlay_toolbar).isShown());
    controller.newIntent(new Intent(activity, ButtonActivity.class).putExtra("EXTRA_SHOW_OVERLAY", true));
    idle(1000);
    assertTrue(activity.findViewById(ResourceIds.do_overlay_toolbar).isShown());
  }

  private void signIn() {
    click(IdResources.login_create_user_sign_in);
    type(IdResources.login_sign_in_email, "team@mail.example");
    type(IdResources.login_sign_in_password, "team-pass-1");
    click(IdResources.login_ifttt_sign_in_button_action);
    awaitSignedIn();
  }

  /** After sign-in the first sync runs, then the login gives way to the DO-button pager. */
  private void awaitSignedIn() {
    await(() -> activity.findViewById(ResourceIds.do_pager_view_pager) != null);
    assertNull(activity.findViewById(IdResources.login_interaction_container));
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
}
