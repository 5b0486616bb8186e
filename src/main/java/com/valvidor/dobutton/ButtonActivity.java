package com.valvidor.dobutton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.valvidor.dobutton.push.PushRegistrar;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.login.LoginStep;
import com.valvidor.lib.login.LoginView;
import com.valvidor.lib.login.LoginView2;

/**
 * The launcher. Signed out it shows the login panels; signed in, the DO button over the user's
 * recipes. Notifications, the widget and the floating buttons all open it.
 */
public class ButtonActivity extends AppCompatActivity implements LoginView {
  private LoginView2 loginView;
  private ProgressBar progress;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (AccountManager2.getInstance(this).isSignedIn()) {
      showButton(getIntent());
    } else {
      // Not the system's add-account flow: after sign-in the first sync starts here.
      loginView = new LoginView2(this, false, this);
      setContentView(loginView.getContentView());
      progress = new ProgressBar(this);
      progress.setVisibility(View.GONE);
      addContentView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
          FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (loginView == null) {
      readExtras(intent);
    }
  }

  /**
   * Called by the login once the user is signed in and the first sync has cached the icons.
   */
  @Override
  public void showStep(LoginStep step) {
    loginView = null;
    progress = null;
    PushRegistrar.registerDevice(this);
    showButton(getIntent());
  }

  @Override
  public void showProgress() {
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progress.setVisibility(View.GONE);
  }

  @Override
  public void onBackPressed() {
    if (loginView == null || !loginView.onBackPressed()) {
      super.onBackPressed();
    }
  }

  private void showButton(Intent intent) {
    // ISSUE 10/11 SPOT (those classes don't build yet): host here, in one FrameLayout,
    //   new ButtonRecipePagerController(this, ButtonPagerRecipeController.class,
    //       new EmptyStateController(this, <show overlay>), <show overlay>), then load();
    //   new ButtonMenuHandler(this, <request code>, <ActionListener: onPageLoaded scrolls the
    //       pager to the recipe>), its view hidden until shown.
    setContentView(new FrameLayout(this));
    readExtras(intent);
  }

  private void readExtras(Intent intent) {
    // ISSUE 10/11 SPOT: "EXTRA_SHOW_OVERLAY" (widget header) shows the overlay; "EXTRA_ADD_RECIPE"
    // with "EXTRA_APP_WIDGET_ID" (empty widget) opens ActivityNavigator.startBrowseRecipes, whose
    // result carries "com.valvidor.core.result.PERSONAL_RECIPE_ID" for the pager to scroll to.
  }
}
