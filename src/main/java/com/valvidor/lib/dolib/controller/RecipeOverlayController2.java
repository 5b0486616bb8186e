/*
 * Full-screen overlay that lists the user's personal recipes and lets them pick, edit, reorder or
 * delete one, with a recommendation banner below the list. The constructor inflates the layout and
 * wires the toolbar, adapter, drag helper, gesture detector and scroll listener. show or
 * showOverlay brings the overlay in, and dismiss, dismissWithAnimation or animateOverlay take it
 * out. The visible and animating flags are shared with the listener and runnable classes of this
 * package, and while animating is set a second show or animated hide is ignored.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.api.PersonalRecipeApi;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.database.SortOrder;
import com.valvidor.lib.dolib.ActivityNavigator;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.dolib.cards.PersonalRecipeAdapter;
import com.valvidor.lib.dolib.cards.RecipeActionListener;
import com.valvidor.lib.dolib.cards.RecipeRemovalListener;
import com.valvidor.lib.dolib.cards.RecipeViewHolder2;
import com.valvidor.lib.dolib.controller.callbacks.ActionListener;
import com.valvidor.lib.dolib.controller.spacing.TopOffsetDecoration;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.toolbar.ToolbarUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.sprinkles.CursorList;

public class RecipeOverlayController2 extends ViewController implements Toolbar.OnMenuItemClickListener, RecipeRemovalListener, RecipeActionListener {
  /**
   * Gives the item decoration a top spacing for each position, with a separate value for position
   * 0.
   */
  private final DimenResolver spacingProvider = new TopSpacingProvider(this);

  protected final Activity activity;
  RecyclerView recyclerView;
  final ActionListener callback;
  /**
   * Receives every touch on the list through GestureTouchListener; a single tap dismisses the
   * overlay unless it is animating.
   */
  final GestureDetector gestureDetector;
  Toolbar toolbar;

  /**
   * Passed on to the banner controller and the browse screen.
   */
  private final int overlayType;

  /**
   * Set by showOverlay and cleared when an exit ends or is cancelled or an unanimated hide runs;
   * ScrollListener moves the banner only while it is set.
   */
  boolean visible;
  /**
   * Set by the show and exit animator listeners when they start, and cleared when they end, by the
   * unanimated show path and by ResetBannerRunnable; while it is set, showing and animated hiding
   * are ignored and taps do not dismiss.
   */
  boolean animating;
  /**
   * Lets ScrollListener slide back swiped cards once when a scroll starts, not on every state
   * change.
   */
  boolean swiping;
  PersonalRecipeAdapter adapter;
  /**
   * Created lazily in scheduleBannerUpdate and null before that.
   */
  RecommendationBannerController banner;
  /**
   * Optional observer told of show and hide transitions; every call checks it for null.
   */
  BannerListener listener;

  /**
   * Kept as fields because removeCallbacks matches by instance, so a pending run can be cancelled
   * before it is posted again.
   */
  Runnable resetBannerRunnable = new ResetBannerRunnable(this);
  Runnable hideBannerRunnable = new HideBannerRunnable(this);

  public RecipeOverlayController2(Activity activity, int overlayType, ActionListener callback) {
    super();

    this.activity = activity;
    this.overlayType = overlayType;
    this.callback = callback;
    this.visible = false;
    this.gestureDetector = new GestureDetector(activity, new SingleTapListener(this));

    setContentView(LayoutInflater.from(activity).inflate(LayoutRes.controller_do_overlay, null));
    // initViews looks up views through findView, so the content view must be set first.
    initViews();

    AnalyticsTracker.getInstance(activity).track("recipe_overlay_shown");
  }

  /**
   * Styles the toolbar and adds a settings item with id 1, which onMenuItemClick checks, then
   * fills the list with recipes read in descending sort order.
   */
  private void initViews() {
    final Resources res = activity.getResources();
    toolbar = (Toolbar) findView(ResourceIds.do_overlay_toolbar);
    toolbar.setOnMenuItemClickListener(this);
    toolbar.setNavigationOnClickListener(new DismissClickListener(this));
    toolbar.setTitle(activity.getString(StringIds.title_my_recipes));
    ToolbarUtils.applyToolbarColors(activity, toolbar, android.R.color.transparent, ColorResources.ifttt_black, true);
    ToolbarUtils.setNavigationIcon(activity, toolbar, ColorResources.ifttt_black, true);
    ToolbarUtils.addMenuItem(activity, toolbar, DrawableResources.ic_settings, 1, 1, activity.getString(StringIds.settings), ColorResources.ifttt_black);
    toolbar.setTitleTextColor(res.getColor(ColorResources.ifttt_black));

    final CursorList<PersonalRecipe> list
        = PersonalRecipeDao.getRecipesSorted(SortOrder.DESC);
    adapter = new PersonalRecipeAdapter(activity, list.asList(), this, this, false);

    recyclerView = (RecyclerView) findView(ResourceIds.do_recipe_overlay_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.addItemDecoration(new TopOffsetDecoration(spacingProvider));
    recyclerView.setOnTouchListener(new GestureTouchListener(this));
    // ReorderCallback drives drag reordering; ItemTouchHelper adds its own touch handling to the
    // list.
    new ItemTouchHelper(new ReorderCallback(this)).attachToRecyclerView(recyclerView);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new ScrollListener(this));
  }

  /**
   * Closes the overlay with the animated path and showDo true, then passes the chosen id to the
   * callback. The close is logged as "return" when the id equals the current recipe and "switch"
   * otherwise; id must be non-null because equals is called on it.
   */
  @Override
  public void onRecipeChosen(String id) {
    dismissWithAnimation(true);
    callback.onPageLoaded(id);

    String reason = id.equals(AppPreferences.getCurrentRecipe(activity)) ? "return" : "switch";
    AnalyticsTracker.getInstance(activity).trackRecipeOverlayClosed(reason);
  }

  /**
   * Opens the recipe for editing at its list position and logs the close as "edit"; the overlay
   * itself is not dismissed here.
   */
  @Override
  public void onRecipeChosenAt(final String id, int position) {
    ActivityNavigator.openPersonalRecipeForEdit(activity, id, position, 3);

    AnalyticsTracker.getInstance(activity).trackRecipeOverlayClosed("edit");
  }

  @Override
  public void refresh() {
    ActivityNavigator.startBrowseRecipes(activity, overlayType);
  }

  @Override
  public void setLoading(boolean isLoading) {
    // While loading, parent views are asked not to intercept the list's touches.
    recyclerView.requestDisallowInterceptTouchEvent(isLoading);
  }

  @Override
  public void onViewSelected(View selected) {
    resetOtherCards(selected);
  }

  /**
   * Only id 1, the settings item, is handled; any other item returns false so it is not consumed.
   */
  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == 1) {
      ActivityNavigator.startSettings(activity);
      return true;
    }

    return false;
  }

  /**
   * Looks only at attached children and restores the swipe of each one whose card view is not the
   * selected view and is shifted from zero. With null, every shifted child that has a card view is
   * restored, which is how ScrollListener uses it when a scroll starts.
   */
  void resetOtherCards(View selected) {
    final int visibleItems = recyclerView.getChildCount();
    for (int i = 0; i < visibleItems; i++) {
      final View view = recyclerView.getChildAt(i);
      if (view.findViewById(ResourceIds.do_recipe_card_view) != selected) {
        final RecipeViewHolder2 holder = (RecipeViewHolder2) recyclerView.getChildViewHolder(view);
        if (holder.actionView.getTranslationX() != 0) {
          adapter.restoreSwipe(holder);
        }
      }
    }
  }

  /**
   * Note the order end, start: SaveOrderCallback receives them as start, end. The ids sent to the
   * server and those kept for analytics come from two separate extractIds calls over the same
   * list.
   */
  final void saveRecipeOrder(int end, int start, List<PersonalRecipe> recipes) {
    final List<String> ids = extractIds(recipes);
    new PersonalRecipeApi(activity).sortRecipes(
        extractIds(recipes),
        new SaveOrderCallback(this, recipes, start, end, ids), activity);
  }

  /**
   * Nothing is removed yet: confirming tombstones the recipe through DeleteConfirmListener, and
   * the card leaves only when the server replies with success; cancelling slides the card back.
   */
  @Override
  public void onRemove(RecipeViewHolder2 holder, PersonalRecipe recipe) {
    DeleteConfirmListener delete = new DeleteConfirmListener(this, recipe, holder);
    CancelDeleteListener cancel = new CancelDeleteListener(this, holder);
    new android.support.v7.app.AlertDialog.Builder(activity)
        .setTitle(StringIds.delete_recipe_alert)
        .setPositiveButton(StringIds.delete_recipe_confirm, delete)
        .setNegativeButton(StringIds.cancel, cancel)
        .show();
  }

  /**
   * Hook for subclasses, called after each successful delete.
   */
  protected void onRecipeDeleted(PersonalRecipe recipe) {
    // Do nothing.
  }

  public final void show() {
    showOverlay(true);
  }

  /**
   * Ignored while animating. It marks the overlay visible and calls callback.onStop before
   * anything is shown. With overridePrevious false it shows at full alpha at once and schedules a
   * banner update after 400 ms; with true it slides back swiped cards and posts the staged entry
   * animation to the list.
   */
  public final void showOverlay(boolean overridePrevious) {
    if (animating) {
      return;
    }

    visible = true;

    callback.onStop();

    getContentView().setVisibility(View.VISIBLE);

    if (!overridePrevious) {
      // Without the entry animation, just reset the listener state and banner position.
      if (listener != null) {
        listener.show(0);
        listener.hide(0);
      }

      getContentView().setAlpha(1f);

      // Cleared here because no animator listener runs on this path to clear it.
      animating = false;
      scheduleBannerUpdate(400);
      return;
    }

    resetCardStates();
    recyclerView.post(new ShowOverlayRunnable(this));
  }

  /**
   * If the list cannot scroll further down, any pending reset is replaced by one that runs after
   * startDelay ms. Otherwise the banner slides in from the bottom padding, less the visible height
   * of the last attached card when that card is the last adapter item; for example, 48 px of
   * padding with 30 px of that card showing gives slideInFrom(18).
   */
  void scheduleBannerUpdate(long startDelay) {
    if (banner == null) {
      final ViewGroup container = (ViewGroup) findView(ResourceIds.do_overlay_banner_container);
      banner = new RecommendationBannerController(activity, container, overlayType);
    }

    final int dimen
        = recyclerView.getResources().getDimensionPixelSize(Dimens.overlay_list_side_padding_bottom);
    if (!recyclerView.canScrollVertically(1)) {
      recyclerView.removeCallbacks(resetBannerRunnable);
      recyclerView.postDelayed(resetBannerRunnable, startDelay);
    } else {
      final View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
      final Rect rect = new Rect();
      view.getGlobalVisibleRect(rect);

      final int position = recyclerView.getChildViewHolder(view).getAdapterPosition();
      // If the last visible child is the last card, offset the banner by the card's visible height.
      if (position == adapter.getItemCount() - 1) {
        banner.slideInFrom(dimen - rect.height());
      } else {
        banner.slideInFrom(dimen);
      }
    }
  }

  /**
   * The banner must already exist, since it is used here without a null check.
   */
  void moveBanner(int amount) {
    banner.requestShow(amount);
  }

  /**
   * Hides the banner with no delay, and only when it exists and is shown.
   */
  final void updateBanner() {
    if (banner != null && banner.isShown()) {
      banner.requestHide(0);
    }
  }

  /**
   * While the banner dialog shows, dismissing only closes the dialog and the overlay stays up.
   */
  public void dismiss() {
    if (banner != null && banner.isDialogShowing()) {
      banner.dismissDialog();
    } else {
      // Otherwise the overlay leaves through the animated path with showDo false.
      dismissWithAnimation(false);
    }
  }

  public void dismissWithAnimation(boolean showDo) {
    animateOverlay(showDo, true);
  }

  /**
   * Without animation it notifies the listener, hides the content at zero alpha, resets the banner
   * and clears visible at once, even during an animation. With animation it returns if one is
   * running, then slides back swiped cards and collapses each attached card after 50*(i+1) ms, so
   * the third child waits 150 ms. The toolbar fades after 250 ms and the content after 300+150 ms,
   * and the banner is hidden right away.
   */
  public void animateOverlay(boolean showDo, boolean animated) {
    if (!animated) {
      if (listener != null) {
        listener.show(350, showDo);
        listener.hide(350, showDo);
      }
      getContentView().setAlpha(0f);
      getContentView().setVisibility(View.GONE);
      if (banner != null) {
        banner.resetPosition();
      }
      visible = false;
      return;
    }

    if (animating) {
      return;
    }

    resetCardStates();

    // Only the content fade goes into the set, and the set's listener does the cleanup when it
    // ends.
    final List<Animator> anims = new ArrayList<>(2);
    final int visibleItems = recyclerView.getChildCount();
    for (int i = 0; i < visibleItems; i++) {
      final View view = recyclerView.getChildAt(i);
      final RecipeViewHolder2 holder = (RecipeViewHolder2) recyclerView.getChildViewHolder(view);
      if (holder.item instanceof RecipeDoCardController) {
        ((RecipeDoCardController) holder.item).collapseAfter(50 * (i + 1));
      } else if (holder.item instanceof EmptyCardAnimator) {
        ((EmptyCardAnimator) holder.item).animateCollapse(50 * (i + 1));
      }
    }

    // The toolbar fade runs outside the set, so the toolbar's alpha is restored separately when
    // the set ends.
    final ObjectAnimator toolbarAnimator = ObjectAnimator.ofFloat(toolbar, "alpha", 0f);
    toolbarAnimator.setStartDelay(250);
    toolbarAnimator.start();

    final ObjectAnimator overlayAnimator = ObjectAnimator.ofFloat(getContentView(), "alpha", 0f);
    overlayAnimator.setStartDelay(150);
    anims.add(overlayAnimator);

    final AnimatorSet set = new AnimatorSet();
    set.playTogether(anims.toArray(new ValueAnimator[anims.size()]));
    set.addListener(new OverlayAnimatorListener(this, showDo));
    set.setStartDelay(300);
    set.start();

    updateBanner();
  }

  public boolean isShown() {
    return visible;
  }

  public void setListener(BannerListener listener) {
    this.listener = listener;
  }

  /**
   * Reloads recipes in descending sort order. added is true whenever the count differs, including
   * after a removal, and then a banner update is posted if the overlay is shown.
   */
  public void refreshRecipes() {
    resetCardStates();

    final CursorList<PersonalRecipe> list
        = PersonalRecipeDao.getRecipesSorted(SortOrder.DESC);
    final boolean added = list.size() != adapter.getRecipeCount();
    adapter.setRecipes(list.asList());
    list.close();
    if (isShown() && added) {
      recyclerView.post(new PostRefreshRunnable(this));
    }
  }

  /**
   * Restores the swipe on every attached child, with none of the filtering done by
   * resetOtherCards.
   */
  private void resetCardStates() {
    final int visibleItems = recyclerView.getChildCount();
    for (int i = 0; i < visibleItems; i++) {
      final View view = recyclerView.getChildAt(i);
      final RecipeViewHolder2 holder = (RecipeViewHolder2) recyclerView.getChildViewHolder(view);
      adapter.restoreSwipe(holder);
    }
  }

  /**
   * Puts each attached card into its state from before the entry animation, which
   * ShowOverlayRunnable then animates: it calls expand on do-card controllers, resets empty cards
   * and scales plain views to zero.
   */
  final void hideCards() {
    final int visibleItems = recyclerView.getChildCount();
    for (int i = 0; i < visibleItems; i++) {
      final View view = recyclerView.getChildAt(i);
      final RecipeViewHolder2 holder = (RecipeViewHolder2) recyclerView.getChildViewHolder(view);
      if (holder.item instanceof RecipeDoCardController) {
        ((RecipeDoCardController) holder.item).expand();
      } else if (holder.item instanceof EmptyCardAnimator) {
        ((EmptyCardAnimator) holder.item).resetCard();
      } else if (holder.item instanceof View) {
        final View cardView = (View) holder.item;
        cardView.setScaleX(0f);
        cardView.setScaleY(0f);
      }
    }
  }

  /**
   * Ids in list order, which is the order sent to the server and logged.
   */
  private static List<String> extractIds(List<PersonalRecipe> recipes) {
    final List<String> ids = new ArrayList<>(recipes.size());
    for (PersonalRecipe recipe : recipes) {
      ids.add(recipe.id);
    }

    return ids;
  }
}
