package com.valvidor.dobutton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.valvidor.dobutton.controller.ButtonMenuHandler;
import com.valvidor.dobutton.hover.HoverService;
import com.valvidor.dobutton.controller.ButtonPagerRecipeController;
import com.valvidor.dobutton.controller.ButtonRecipePagerController;
import com.valvidor.dobutton.controller.EmptyStateController;
import com.valvidor.dobutton.push.PushRegistrar;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.callbacks.CompletionCallback;
import com.valvidor.lib.dolib.ActivityNavigator;
import com.valvidor.lib.dolib.controller.callbacks.ActionListener;
import com.valvidor.lib.login.LoginStep;
import com.valvidor.lib.login.LoginView;
import com.valvidor.lib.login.LoginView2;
import com.valvidor.lib.sync.FailedNotifier;
import com.valvidor.lib.sync.SyncManager;

/**
 * The launcher. Signed out it plays the intro, then shows the login panels; signed in, the DO
 * button over the user's recipes. Notifications, the widget and the floating buttons all open it.
 */
public class ButtonActivity extends AppCompatActivity implements LoginView, CompletionCallback {
  /** The overlay's browse screen and the empty widget's both answer to this code. */
  private static final int REQUEST_ADD_RECIPE = 1;
  private static final int REQUEST_INTRO = 2;
  /** The overlay's edit page answers to this code. */
  private static final int REQUEST_EDIT_RECIPE = 3;

  private LoginView2 loginView;
  private ProgressBar progress;
  private ButtonRecipePagerController pager;
  private ButtonMenuHandler overlay;
  /**
   * True from starting the intro until its result arrives. It keeps onResume from putting the
   * login under the intro.
   */
  private boolean inIntro;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Signed in, any saved state is ignored and the button screen is built afresh.
    if (AccountManager2.getInstance(this).isSignedIn()) {
      showButton(getIntent());
    } else if (savedInstanceState == null) {
      // A fresh start signed out plays the full intro, then shows sign-in.
      inIntro = true;
      ActivityNavigator.startIntro(this, REQUEST_INTRO);
    } else {
      // Recreated while signed out, e.g. on rotation during login, the login comes back without
      // the intro.
      showLogin();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Signed out from settings: sign in again.
    if (loginView == null && !inIntro && !AccountManager2.getInstance(this).isSignedIn()) {
      // loginView is null whenever no login is shown, so this never stacks a second one.
      showLogin();
    }
  }

  /**
   * Sets progress, which showProgress and hideProgress need. The spinner is added after the panel
   * so it draws centred over it, and it stays hidden until asked for.
   */
  private void showLogin() {
    // Not the system's add-account flow: after sign-in the first sync starts here.
    loginView = new LoginView2(this, false, this);
    setContentView(loginView.getContentView());
    progress = new ProgressBar(this);
    progress.setVisibility(View.GONE);
    addContentView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A later intent's extras act only once the button screen is up and no login shows; otherwise
    // they are dropped.
    if (loginView == null && overlay != null) {
      readExtras(intent);
    }
  }

  /**
   * Called by the login once the user is signed in and the first sync has cached the icons.
   */
  @Override
  public void showStep(LoginStep step) {
    // Cleared first so that back, new intents and onResume treat the login as gone.
    loginView = null;
    // On this path push is registered after sign-in.
    PushRegistrar.registerDevice(this);
    // The launch intent, so a notification or widget tap that opened the login still acts after
    // sign-in.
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
    pager = new ButtonRecipePagerController(this, ButtonPagerRecipeController.class,
        new EmptyStateController(this, this), this);
    FrameLayout root = new FrameLayout(this);
    root.addView(pager.getContentView());
    // The overlay is added after the pager so it draws on top; it stays hidden until shown.
    overlay = new ButtonMenuHandler(this, REQUEST_ADD_RECIPE, new PagerActionListener());
    overlay.getContentView().setVisibility(View.GONE);
    root.addView(overlay.getContentView());
    setContentView(root);
    HoverService.startWithSavedRecipes(this);
    // Last, since readExtras needs the overlay.
    readExtras(intent);
  }

  /**
   * The recipes button, and the empty state's icon, open the recipes overlay.
   */
  @Override
  public void onComplete() {
    // overlay is set by showButton, which also creates the pager and empty state that call this.
    overlay.show();
  }

  /**
   * After browse or the edit page the pager and the overlay reload; the pager moves to the recipe
   * when the result names one (a recipe added through search, or deleted, names none).
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // pager is null while the login shows, so results that arrive then are ignored.
    if ((requestCode == REQUEST_ADD_RECIPE || requestCode == REQUEST_EDIT_RECIPE) && resultCode == RESULT_OK && pager != null) {
      pager.resetPage();
      if (data != null) {
        pager.scrollToRecipe(data.getStringExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID"), false);
      }
      if (requestCode == REQUEST_EDIT_RECIPE) {
        // The edit page may have deleted its recipe: the floating buttons check theirs again.
        overlay.onRecipeDeleted(null);
      }
      overlay.refreshRecipes();
    }
    // The intro, however it ended, leads to sign-in.
    if (requestCode == REQUEST_INTRO && inIntro) {
      // Only the intro this instance started counts. After a recreation inIntro is false and
      // onCreate has already shown the login.
      inIntro = false;
      showLogin();
    }
  }

  /**
   * Needs overlay set. The failed-notice extra acts on its own; of the overlay and add-recipe
   * extras, only the first one present acts.
   */
  private void readExtras(Intent intent) {
    // The failed-run notice's tap and its Retry.
    if (intent.getBooleanExtra("com.valvidor.lib.CLEAR_FAILED_NOTIFICATION", false)) {
      FailedNotifier.cancelFailedNotification(this);
      SyncManager.getInstance(this).startEventSend();
    }
    // The widget's header opens the overlay; its empty row, with its widget id, adds a recipe.
    if (intent.getBooleanExtra("EXTRA_SHOW_OVERLAY", false)) {
      overlay.showOverlay(false);
    } else if (intent.getBooleanExtra("EXTRA_ADD_RECIPE", false) && intent.hasExtra("EXTRA_APP_WIDGET_ID")) {
      // The widget id must be present, but its value is not read; the result comes back as
      // REQUEST_ADD_RECIPE.
      ActivityNavigator.startBrowseRecipes(this, REQUEST_ADD_RECIPE);
    }
  }

  /**
   * The overlay's choices move the pager: a chosen recipe, a new order, a deletion.
   */
  private class PagerActionListener implements ActionListener {
    @Override
    public void onPageLoaded(String recipeId) {
      pager.scrollToRecipe(recipeId, false);
    }

    @Override
    public void onPageChanged(int position) {
      pager.scrollToPage(position);
    }

    @Override
    public void onStart() {
      pager.resetPage();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRetry() {
    }
  }
}
