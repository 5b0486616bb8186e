/*
 * Controller for a personal recipe's detail screen. bindRecipe loads the recipe by id from the
 * local DAO and derives a color from its trigger channel. It then fills the card, switches, text
 * and buttons, and each listener is built with this controller. The enabled state drives the
 * colors of the name, toolbar and status bar, and scrolling toggles a shadow view kept in the
 * toolbar's tag.
 */
package com.valvidor.lib.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.ColorRes;
import com.valvidor.lib.DateTimeUtils;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.PluralsIds;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.api.PersonalRecipeApi;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.views.LargeColorRecipeView;
import com.valvidor.lib.views.ObservableScrollView;
import com.valvidor.lib.views.ScrollChangedListener;
import com.valvidor.lib.views.WebNavigator;

/**
 * Detail screen of a personal recipe.
 */
public class PersonalRecipeDetailView extends ViewController implements ScrollChangedListener {

  final Activity activity;
  private Toolbar toolbar;

  private TextView nameView;
  private TextView createdView;
  private TextView triggeredView;
  private TextView lastTriggeredView;
  private TextView idView;
  private LargeColorRecipeView recipeView;
  Switch enabledSwitch;
  Switch pushSwitch;
  private Button checkButton;
  private Button editButton;
  private Button deleteButton;
  private ObservableScrollView scrollView;

  /**
   * Color of the trigger channel, set in bindRecipe. It is used for the status bar of an enabled
   * recipe and passed to the web navigator when the recipe is opened.
   */
  int recipeColor;
  /**
   * Id of the last bound recipe; openRecipeView reads it.
   */
  String recipeId;

  final StringCallback navigator;

  PersonalRecipeApi personalRecipeApi;
  
  boolean enabledFlag;

  /**
   * Views are looked up once in initViews, so the given view must already contain every detail id.
   * No recipe data is shown until bindRecipe is called.
   */
  public PersonalRecipeDetailView(Activity activity, Toolbar toolbar, View view, StringCallback navigator) {
    super(view);

    this.activity = activity;
    this.navigator = navigator;
    this.toolbar = toolbar;
    personalRecipeApi = new PersonalRecipeApi(this.activity);

    initViews();
  }

  /**
   * Caches the child views by id, turns off the card's placeholder image and registers this
   * controller for scroll changes.
   */
  private void initViews() {
    nameView = (TextView) findView(IdResources.personal_recipe_detail_name);
    recipeView = (LargeColorRecipeView) findView(IdResources.personal_recipe_detail_large_color_recipe);
    recipeView.setUsePlaceHolderImage(false);
    createdView = (TextView) findView(IdResources.personal_recipe_detail_created);
    triggeredView = (TextView) findView(IdResources.personal_recipe_detail_triggered_times);
    lastTriggeredView = (TextView) findView(IdResources.personal_recipe_detail_last_triggered);
    enabledSwitch = (Switch) findView(IdResources.personal_recipe_detail_enabled);
    pushSwitch = (Switch) findView(IdResources.personal_recipe_detail_notifactions_enabled);
    
    checkButton = (Button) findView(IdResources.personal_recipe_detail_check_button);
    editButton = (Button) findView(IdResources.personal_recipe_detail_edit_button);
    deleteButton = (Button) findView(IdResources.personal_recipe_detail_delete_button);
    idView = (TextView) findView(IdResources.personal_recipe_detail_personal_recipe_id);
    
    scrollView = (ObservableScrollView) findView(IdResources.scroll_view);
    scrollView.setOnScrollChangedListener(this);
  }

  /**
   * The recipe must exist in PersonalRecipeDao, and its trigger channel must exist in Channels,
   * because their fields are read directly. This method also needs a non-null actionChannelId and
   * triggeredCount.
   */
  public void bindRecipe(final String recipeId) {
    this.recipeId = recipeId;

    final PersonalRecipe recipe = PersonalRecipeDao.getRecipe(recipeId);
    
    // Must run before applyEnabledState below, which uses recipeColor for the status bar of an
    // enabled recipe.
    recipeColor = AppUtils.parseColorWithDefault(Channels.findChannel(recipe.triggerChannelId).brandColor, activity);

    // Set up the card
    recipeView.bind(recipeId, recipe.enabled);
    // When the action channel id equals this fixed id, the notifications container is hidden.
    boolean isPassive = recipe.actionChannelId.equals("364301748");
    findView(IdResources.personal_recipe_notifications_container).setVisibility(isPassive ? View.GONE : View.VISIBLE);

    applyEnabledState(recipe.enabled);
    

    // Set up switches
    enabledSwitch.setChecked(recipe.enabled);
    // The listener is attached after setChecked, so the initial value is not delivered to this new
    // listener.
    enabledSwitch.setOnCheckedChangeListener(new PersonalRecipeCheckListener(this, recipeId));

    pushSwitch.setChecked(recipe.pushEnabled);
    pushSwitch.setOnCheckedChangeListener(new FlowToggleListener(this, recipeId));

    // Set up text
    nameView.setText(recipe.name);
    createdView.setText(formatCreatedDate(recipe.createdAt));
    triggeredView.setText(formatTriggeredCount(recipe.triggeredCount));
    // The formatter returns null for both null and empty timestamps, but only null hides the row.
    // An empty timestamp leaves the row visible with no text.
    CharSequence lastTriggeredLabel = formatLastTriggered(recipe.lastTriggeredAt);
    if (recipe.lastTriggeredAt == null) {
      lastTriggeredView.setVisibility(View.GONE);
    } else {
      lastTriggeredView.setVisibility(View.VISIBLE);
      lastTriggeredView.setText(lastTriggeredLabel);
    }

    bindButtons();

    // Shown as "ID " plus the raw id; for example, id 42 is shown as "ID 42".
    idView.setText("ID " + recipeId);
    
    // For trigger channels that isDoAppId accepts, the enable switch, the check button and the
    // push switch's parent row are hidden. The parent must be a View for the cast to work.
    if (AppUtils.isDoAppId(recipe.triggerChannelId)) {
      enabledSwitch.setVisibility(View.GONE);
      checkButton.setVisibility(View.GONE);
      ((View)pushSwitch.getParent()).setVisibility(View.GONE);
    }
  }

  /**
   * TextUtils.isEmpty covers both null and "", and either one returns null, which clears the text.
   * Otherwise the date is formatted by DateTimeUtils.formatRelative with the created labels, the
   * just-now text and the current locale.
   */
  private CharSequence formatCreatedDate(final String createdDate) {
    if (TextUtils.isEmpty(createdDate)) {
      return null;
    } else {
      return DateTimeUtils.formatRelative(createdDate,
          activity.getString(StringIds2.personal_recipe_detail_created),
          activity.getString(StringIds2.personal_recipe_detail_created_on),
          activity.getText(StringIds2.just_now), activity.getResources().getConfiguration().locale);
    }
  }

  /**
   * The count selects the plural form and is also the format argument, so 1 picks the singular
   * form with 1 inserted. The Integer is unboxed, so it must not be null.
   */
  private String formatTriggeredCount(final Integer triggeredCount) {
    return activity.getResources().getQuantityString(PluralsIds.recipe_triggered_plurals,
        triggeredCount, triggeredCount);
  }

  /**
   * Same as formatCreatedDate, but it uses the last-triggered labels.
   */
  private CharSequence formatLastTriggered(final String lastTriggered) {
    if (TextUtils.isEmpty(lastTriggered)) {
      return null;
    } else {
      return DateTimeUtils.formatRelative(lastTriggered,
          activity.getString(StringIds2.personal_recipe_detail_last_triggered),
          activity.getString(StringIds2.personal_recipe_detail_last_triggered_on),
          activity.getText(StringIds2.just_now), activity.getResources().getConfiguration().locale);
    }
  }

  /**
   * Sets the matching colors for the recipe name, toolbar and status bar based on the state of the
   * recipe
   *
   * @param isEnabled true if the recipe is currently enabled, false otherwise
   */
  void applyEnabledState(final boolean isEnabled) {
    final int textColor;
    final int statusBarColor;
    final Resources resources = activity.getResources();
    if (isEnabled) {
      recipeView.enable();
      textColor = resources.getColor(ColorRes.ifttt_black);
      statusBarColor = recipeColor;
    } else {
      recipeView.disable();
      textColor = resources.getColor(ColorRes.recipe_view_disabled_text);
      statusBarColor = resources.getColor(ColorRes.ifttt_black);
    }

    nameView.setTextColor(textColor);
    // Recoloring happens only when the card has a background, and that background must be a
    // ColorDrawable or the cast throws. The name and toolbar take the card's color, while the
    // status bar uses the color chosen above.
    if (recipeView.getBackground() != null) {
      final int mediumBarColor = ((ColorDrawable) recipeView.getBackground()).getColor();
      nameView.setBackgroundColor(mediumBarColor);
      toolbar.setBackgroundColor(mediumBarColor);
      // Window.setStatusBarColor exists only from API 21, hence the version check.
      if (AppUtils.isLollipopOrLater()) {
        activity.getWindow().setStatusBarColor(statusBarColor);
      }
    }
  }
  
  /**
   * Public entry point that opens the bound recipe in the web navigator with recipeColor and a
   * final argument of 0.
   */
  public void launchRecipe() {
    openRecipeView();
  }

  /**
   * Called from bindRecipe, so each bind installs fresh listeners that receive this controller.
   */
  private void bindButtons() {
    checkButton.setOnClickListener(new PrimaryActionClickListener(this));
    editButton.setOnClickListener(new ShareClickListener(this));
    deleteButton.setOnClickListener(new SecondaryActionClickListener(this));
  }
  
  private void openRecipeView() {
    WebNavigator.openSharedPersonalRecipe(activity, recipeId, recipeColor, 0);
    
  }
  
  /**
   * Shows the loading view and then starts the check. The callback is built with this controller
   * and the id, and loading stays visible until hideLoading is called.
   */
  final void checkRecipe(final String recipeId) {
    showLoading();
    PersonalRecipeApi api = new PersonalRecipeApi(activity);
    api.checkRecipe(recipeId, new PersonalRecipeCheckCallback(this, recipeId));
  }
  
  final void onRecipeUpdated(final String recipeId) {
    
  }
  
  final void onRecipeRefresh() {
    
  }
  
  /**
   * Builds a cancelable confirmation dialog. Only the positive button's listener carries the
   * recipe id; the negative listener gets just this controller.
   */
  final void confirmDelete(final String recipeId) {
    new AlertDialog.Builder(activity)
        .setTitle(StringIds2.personal_recipe_delete_confirm).setCancelable(true)
        .setNegativeButton(StringIds2.cancel, new DialogCancelListener(this))
        .setPositiveButton(StringIds2.personal_recipe_button_delete, new DeleteConfirmListener(this, recipeId))
        .create().show();
  }
  
  /**
   * Posts through runOnUiThread, so this can be called from any thread.
   */
  void showToast(final String text) {
    activity.runOnUiThread(new ShowToastRunnable(this, text));
  }

  /**
   * Shows the loading view found by id; hideLoading reverses it.
   */
  public void showLoading() {
    if (activity != null ) {
      findView(IdResources.personal_recipe_detail_loading).setVisibility(View.VISIBLE);
    }
  }

  public void hideLoading() {
    if (activity != null) {
      findView(IdResources.personal_recipe_detail_loading).setVisibility(View.GONE);
    }
  }
  
  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    // The toolbar's tag holds its shadow view, shown only while the content is scrolled
    View action_bar_title_shadow = (View) toolbar.getTag();
    
    // A scroll offset of 0 or less hides the shadow, and any positive offset shows it. The
    // visibility checks avoid redundant updates on every scroll event, and the toolbar's tag must
    // hold a non-null View.
    if (t <= 0 && action_bar_title_shadow.getVisibility() == View.VISIBLE) {
      action_bar_title_shadow.setVisibility(View.GONE);
    } else if (t > 0 && action_bar_title_shadow.getVisibility() != View.VISIBLE) {
      action_bar_title_shadow.setVisibility(View.VISIBLE);
    }
  }
}
