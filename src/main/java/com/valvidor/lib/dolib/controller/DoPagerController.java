/*
 * Hosts a swipeable pager of recipe controllers, placed over a white background shield, with a
 * recipes button and status dots. The constructor inflates the layout, wires the views, builds the
 * adapter and picks a start page. If the post-login nux flag is set and recipes exist, it then
 * hides the foreground and posts the tutorial start. Pull tension from the pager activates the
 * current controller, shows the shield and offsets its title and button. Delayed tasks tracked in
 * pendingCallbacks later deactivate the controller and fade the shield, and a new pull cancels
 * them. Small helper classes in the same package carry these delayed tasks and animation
 * listeners, reaching back into this controller's package-visible fields.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valvidor.jazzhands.JazzHandsBuilder;
import com.valvidor.jazzhands.animation.JazzHandsTransformer;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.apps.SessionTracker;
import com.valvidor.lib.callbacks.CompletionCallback;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.database.SortOrder;
import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.PluralsRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.dolib.controller.callbacks.RecipeController;
import com.valvidor.lib.dolib.controller.intro.PostNuxController;
import com.valvidor.lib.dolib.controller.intro.PostNuxDismissListener;
import com.valvidor.lib.dolib.view.AnimatedButton;
import com.valvidor.lib.dolib.view.RelativePosition;
import com.valvidor.lib.dolib.view.StatusDotsPresenter;
import com.valvidor.lib.views.SwipeViewPager;
import com.valvidor.lib.views.TensionScrollListener;
import com.valvidor.lib.dolib.view.transform.DoButtonPageTransformer;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.views.status.StatusDotsView;

import java.util.HashMap;
import java.util.HashSet;

import se.emilsjolander.sprinkles.CursorList;

public class DoPagerController extends ViewController implements PostNuxDismissListener, RecipeController, TensionScrollListener {
    protected final Activity activity;
    protected final Class<? extends PagerRecipeController> controllerClass;
    protected ViewController parentController;
    protected SwipeViewPager viewPager;
    protected RecipePagerAdapter pagerAdapter;
    protected RelativeLayout foregroundContainer;
    protected View backgroundShield;
    protected StatusDotsView statusDots;
    public ImageButton recipesButton;
    private final View statusDotsTouchTarget;
    protected boolean showNux;


    protected float scrollOffset;
    /**
     * Bound to the looper of the thread that ran the constructor. The nux timing tasks go through
     * it, while scroll-settle tasks are posted on the content view instead.
     */
    final Handler handler;

    /**
     * Scroll-settle tasks posted on the content view. Entries stay here after they run; only
     * cancelPendingCallbacks removes them from the view's queue and empties the set.
     */
    private final HashSet<Runnable> pendingCallbacks = new HashSet<Runnable>();
    /**
     * Non-null only while the recipe menu is open, because MenuDismissListener sets it back to
     * null when the dialog closes.
     */
    AlertDialog menuDialog = null;
    final StatusDotsPresenter statusDotsController;
    boolean scrollEnabled;

    /**
     * Created on the first setShieldVisible call and reused. Playing it forward raises the shield
     * drawable's alpha to 255, and fadeShieldOut plays the same animator in reverse.
     */
    private ObjectAnimator shieldAnimator;
    /**
     * Lets setShieldVisible and fadeShieldOut act only when the state actually flips, so repeated
     * calls in the same direction are ignored.
     */
    private boolean shieldShown;

    /**
     * The activity supplies the context, preferences and inflater. parentController's content view
     * is faded instead whenever no recipe controller is current. recipesButtonClick runs on every
     * recipes-button tap.
     */
    public DoPagerController(final Activity activity, final Class<? extends PagerRecipeController> controllerClass, final ViewController parentController, final CompletionCallback recipesButtonClick) {
        this.activity = activity;
        this.controllerClass = controllerClass;
        this.parentController = parentController;
        handler = new Handler();
        showNux = AppPreferences.isShowPostLoginNux(this.activity);

        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        View contentView = LayoutInflater.from(this.activity).inflate(LayoutRes.controller_pager, null);
        setContentView(contentView);

        foregroundContainer = (RelativeLayout)findView(ResourceIds.do_pager_foreground_container);
        viewPager = (SwipeViewPager)findView(ResourceIds.do_pager_view_pager);


        // Attaches DoButtonPageTransformer to the pager for the view with id do_button.
        JazzHandsBuilder.create(viewPager)
            .addTransformers(new JazzHandsTransformer[]{new DoButtonPageTransformer()})
            .apply(new int[]{ResourceIds.do_button});

        backgroundShield = findView(ResourceIds.background_shield);
        // The shield gets the near-opaque white from getShieldColor, but its drawable alpha is 0,
        // so it stays invisible until setShieldVisible animates that alpha up.
        backgroundShield.setBackgroundColor(getShieldColor());
        backgroundShield.getBackground().setAlpha(0);
        viewPager.setOnTensionScrollListener(this);

        // shieldShown starts false, so this always starts the 200 ms fade-in.
        setShieldVisible(true);

        setupRecipesButton(recipesButtonClick);

        statusDots = (StatusDotsView)findView(ResourceIds.do_pager_status_dots);
        statusDotsTouchTarget = findView(ResourceIds.do_pager_status_dots_touch_target);
        // Taps on the dots' touch target open the stop/retry/resume menu, but only while sessions
        // are pending.
        statusDotsTouchTarget.setOnClickListener(new PagerMenuClickListener(this));
        statusDotsController = new StatusDotsPresenter(statusDots, statusDotsTouchTarget);

        // setupPager positions the pager before the onPagerReady hook runs, so subclasses see the
        // start page already selected.
        setupPager();
        onPagerReady();

        // With no recipes, the nux flag is cleared for good. Otherwise the foreground is hidden at
        // once, and the tutorial start is queued on the content view so it runs after construction
        // returns.
        if (showNux) {
            // check to see if we have any recipes, if not, don't show tutorial
            if (PersonalRecipeDao.getAllRecipes().size() == 0) {
                AppPreferences.setShowPostLoginNux(this.activity, false);
            } else {
                hidePager(0);
                contentView.post(new PagerSetupRunnable(this));
            }
        }
    }

    /**
     * Builds the tutorial overlay on this controller's root view and pager and animates it in.
     * PagerSetupRunnable is what calls this.
     */
    protected void startTutorial() {
        new PostNuxController(
                activity,
                (ViewGroup) getContentView(),
                viewPager,
                this).animateIn();
    }


    /**
     * White at alpha 245 of 255, and subclasses may override it. The drawable alpha applied later
     * scales this, so even a fully shown shield lets a little of the content through.
     */
    protected int getShieldColor() {
        return Color.argb(245, 255, 255, 255);
    }

    /**
     * The button starts at 0.7 alpha. showRecipesButton dims it to 0.2 during the nux, and
     * onDestroy restores 0.7.
     */
    protected void setupRecipesButton(final CompletionCallback recipesButtonClick) {
        recipesButton = (ImageButton)findView(ResourceIds.do_pager_recipes_icon);
        recipesButton.setImageDrawable(getRecipesIcon());
        recipesButton.setOnClickListener(new RecipesButtonClickListener(this, recipesButtonClick));
        setRecipesButtonAlpha(0.7f);
    }

    /**
     * The adapter must exist before buildPagerState, which asks it for the recipe count. The pager
     * then jumps to that position without animation, and both containers are handed to the
     * subclass hooks. Nothing happens if the pager view is missing.
     */
    private void setupPager() {
        if (viewPager != null) {
            pagerAdapter = new RecipePagerAdapter(this, viewPager, this);

            PagerItemState itemState = buildPagerState();

            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(itemState.position, false);

            FrameLayout backgroundContainer = (FrameLayout)findView(ResourceIds.do_pager_background_container);
            onBackgroundContainerReady(backgroundContainer);
            onForegroundContainerReady(foregroundContainer);
        }
    }

    protected void onBackgroundContainerReady(FrameLayout layout) {

    }

    protected void onForegroundContainerReady(RelativeLayout layout) {

    }

    /**
     * Children are disabled first so they stop taking input while the 200 ms fade runs after delay
     * ms. HideForegroundAnimatorListener sets the container GONE when the fade ends.
     */
    protected void hidePager(int delay) {
        hideRecipesButtonAnimated(delay);

        for(int i = 0; i < foregroundContainer.getChildCount(); i++) {
            View child = foregroundContainer.getChildAt(i);

            if(child != null) {
                child.setEnabled(false);
            }
        }

        // Cancelling drops any running foreground animation so it cannot fight the new fade.
        foregroundContainer.animate().cancel();
        foregroundContainer.animate().alpha(0).setDuration(200).setListener(new HideForegroundAnimatorListener(this)).setStartDelay(delay).start();
    }

    protected void onPagerReady() {

    }

    /**
     * Only the WITHIN position yields a label. It ends the nux if showing, schedules the rate
     * dialog for one second later, and returns the status dots presenter's result for removing the
     * current recipe's page. Every other position returns "-1".
     */
    @Override
    public String getLabel(final RelativePosition position) {
        if (position.equals(RelativePosition.WITHIN)) {
            if (showNux) {
                showRecipesButtonAndFade();
                finishNux();
            }

            String appName = activity.getString(StringIds.app_name);
            viewPager.postDelayed(new ShowAppNameRunnable(this, appName), 1000);
            return statusDotsController.removePage(pagerAdapter.getCurrentController().getRecipeId());
        }

        return "-1";
    }

    @Override
    public void bindRecipe(final PersonalRecipe personalRecipe) {

    }

    @Override
    public void load() {

    }

    public void setScrollEnabled(final boolean enabled) {
        scrollEnabled = enabled;

    }

    /**
     * Only asks the adapter to update page scale; the pager's current item is not changed here.
     */
    public void resetPage() {
        scrollToPage(0);
    }

    public void scrollToPage(final int page) {
        pagerAdapter.updateCurrentPageScale(page);
    }

    /**
     * Moves the pager to the page for recipeId while staying in the current lap of the repeating
     * page range. A null id, or an id not in the list, leaves the pager where it is.
     */
    public void scrollToRecipe(final String recipeId, final boolean smooth) {
        if (recipeId != null) {
            boolean foundItem = false;
            int position = -1;
            // Newest-first, the same order buildPagerState uses, so a list index matches a page
            // offset.
            CursorList<PersonalRecipe> recipeList = PersonalRecipeDao.getRecipesSorted(SortOrder.DESC);

            if (recipeList.size() > 0) {
                for (int i = 0; i < recipeList.size(); i++) {
                    PersonalRecipe recipe = recipeList.get(i);
                    if (recipe.id.equals(recipeId)) {
                        foundItem = true;
                        position = i;
                        break;
                    }
                }

                if (foundItem) {
                    // The current item modulo the recipe count gives the recipe index being shown.
                    // For example, with 4 recipes and current item 502 the index is 2, so a target
                    // at index 0 moves to 502 + (0 - 2) = 500.
                    int currentPosition = viewPager.getCurrentItem() % pagerAdapter.getRecipeCount();

                    // Previous Page position
                    int previousPagePosition = recipeList.size() == 0 ? 0 : viewPager.getCurrentItem();

                    if (position != previousPagePosition) {
                        // This is the jump from the previous page and the position then would be position - currentPosition;
                        viewPager.setCurrentItem(previousPagePosition + (position - currentPosition), smooth);
                    }
                }
            }
            recipeList.close();
        }
    }

    /**
     * With a current controller: fades the dots in, activates the controller, shows the shield and
     * schedules deactivation plus shield fade-out after startDelay ms. When show is true, it also
     * animates the controller visible.
     */
    public void showRecipeController(int durationMs, boolean show, final int startDelay) {
        if (pagerAdapter.getCurrentController() != null) {
            statusDots.animate().cancel();
            statusDots.animate().alpha(1).setDuration(durationMs).start();
            pagerAdapter.getCurrentController().activate(durationMs);
            setShieldVisible(true);
            scheduleControllerCallback(pagerAdapter.getCurrentController(), startDelay);

            if(show) {
                pagerAdapter.getCurrentController().animateVisibility(true, durationMs);
            }
        } else {
            // Without a current controller, the parent's content view fades in after 250 ms
            // instead.
            parentController.getContentView().animate().alpha(1).setDuration(durationMs).setStartDelay(250).start();
        }
    }

    /**
     * Deactivates the current controller and fades the shield out over durationMs. When hide is
     * true, it also fades the controller and the status dots out.
     */
    public void hideRecipeController(int durationMs, boolean hide) {
        if(pagerAdapter.getCurrentController() != null) {
            pagerAdapter.getCurrentController().deactivate(durationMs);
            fadeShieldOut(durationMs);

            if (hide) {
                pagerAdapter.getCurrentController().animateVisibility(false, durationMs);
                statusDots.animate().cancel();
                statusDots.animate().alpha(0).setDuration(durationMs).start();
            }
        } else {
            // The zero start delay is set explicitly because a view's property animator keeps the
            // 250 ms that showRecipeController may have set on it.
            parentController.getContentView().animate().alpha(0).setDuration(durationMs).setStartDelay(0).start();
        }
    }

    /**
     * The start position is a base of findOffsetMultiple(recipeCount) plus the saved recipe's
     * index in the newest-first list. That puts the pager far from item 0, and base % count is 0.
     * With no recipes, the saved id is cleared and only the base is used.
     */
    private PagerItemState buildPagerState() {
        PagerItemState pagerItemState = new PagerItemState(this);

        // With a count of 0 the base stays 500.
        int position = findOffsetMultiple(pagerAdapter.getRecipeCount());
        CursorList<PersonalRecipe> recipeList = PersonalRecipeDao.getRecipesSorted(SortOrder.DESC);
        String currentRecipeId = null;
        String recipeName = null;

        if (recipeList == null || recipeList.size() == 0) {
            AppPreferences.setCurrentRecipe(activity, null);

            pagerItemState.position = position;
            pagerItemState.recipeId = null;
            pagerItemState.recipeName = null;
        } else {
            boolean foundItem = false;
            int currentPosition = 0;
            currentRecipeId = AppPreferences.getCurrentRecipe(activity);

            if (currentRecipeId != null) {
                for (int i = 0; i < recipeList.size(); i++) {
                    PersonalRecipe recipe = recipeList.get(i);
                    if (recipe.id.equals(currentRecipeId)) {
                        foundItem = true;
                        currentPosition = i;
                        recipeName = recipe.actionChannelId;
                        break;
                    }
                }
            }

            // A missing or stale saved id falls back to the newest recipe, which is saved back as
            // current.
            if (currentRecipeId == null || !foundItem) {
                PersonalRecipe front = recipeList.get(0);
                currentRecipeId = front.id;
                recipeName = front.actionChannelId;
                AppPreferences.setCurrentRecipe(activity, currentRecipeId);
            }

            // For example, 3 recipes give a base of 498, and a saved recipe at index 1 yields 499;
            // 499 % 3 = 1 maps back to it.
            position += currentPosition;
            pagerItemState.position = position;
            pagerItemState.recipeId = currentRecipeId;
            pagerItemState.recipeName = recipeName;
        }

        return pagerItemState;
    }

    /**
     * Enables the session tracker while the menu is open; MenuDismissListener disables it again.
     * Shows a list titled with the pluralised running count and logs a recipe_cancel "viewed"
     * event.
     */
    final void showRecipeMenu(final int recipeCount) {
        SessionTracker tracker = SessionTracker.getInstance();
        tracker.enable();

        String titleString = activity.getResources().getQuantityString(PluralsRes.recipes_running_plurals, recipeCount, recipeCount);
        String stopString = activity.getResources().getQuantityString(PluralsRes.stop_recipes_plurals, recipeCount);
        String retryString = activity.getResources().getQuantityString(PluralsRes.retry_recipes_plurals, recipeCount);
        String resumeString = activity.getResources().getQuantityString(PluralsRes.resume_recipes_plurals, recipeCount);
        AlertDialog.Builder listBuilder = new AlertDialog.Builder(activity);
        listBuilder.setTitle(titleString);
        // This order fixes the indexes RecipeMenuClickListener switches on: 0 stop, 1 retry, 2
        // resume.
        CharSequence[] items = {stopString, retryString, resumeString};
        listBuilder.setItems(items, new RecipeMenuClickListener(this));
        menuDialog = listBuilder.create();
        menuDialog.setOnDismissListener(new MenuDismissListener(this));
        menuDialog.show();

        // Track the action.
        HashMap<String, String> analytics = new HashMap<String, String>();
        analytics.put("mode", "viewed");
        AnalyticsTracker.getInstance(activity).track("recipe_cancel", analytics);
    }

    public final void dismissMenu() {
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
    }

    /**
     * DO_CAMERA gets the white icon, and DO_NOTE and DO_BUTTON get the gray one.
     */
    private Drawable getRecipesIcon() {
        Drawable iconDrawable;
        AppType appType = AccountManager2.getInstance(activity).getAppType();
        switch(appType) {
            case DO_CAMERA:
            {
                iconDrawable = ContextCompat.getDrawable(activity, DrawableResources.recipes_white);
                break;
            }
            case DO_NOTE:
            case DO_BUTTON: {
                iconDrawable = ContextCompat.getDrawable(activity, DrawableResources.recipes_gray);
                break;
            }
            default:
            {
                // Any other app type throws, and since setupRecipesButton calls this from the
                // constructor, construction fails.
                throw new IllegalStateException("App " + appType.name() + " not currently supported.");
            }
        }

        return iconDrawable;
    }

    private void setRecipesButtonAlpha(float alpha) {
        recipesButton.setAlpha(alpha);
    }

    /**
     * Counts down from 500 by at most count - 1 steps. A count of 0 skips the loop and returns
     * 500, which avoids a modulo by zero.
     */
    final int findOffsetMultiple(final int count) {
        // Largest value not above 500 that is a multiple of count.
        int multiple = 500;

        if (count != 0) {
            // For example, count 3 stops at 498 and count 7 stops at 497.
            while (multiple % count != 0) {
                multiple--;
            }
        }

        return multiple;
    }

    protected void hideRecipesButton() {
        recipesButton.setVisibility(View.INVISIBLE);
        viewPager.setOnTouchListener(null);
    }

    /**
     * During the nux the button is shown dimmed at 0.2 alpha rather than its normal 0.7.
     */
    protected void showRecipesButton() {
        recipesButton.setVisibility(View.VISIBLE);

        if(showNux) {
            setRecipesButtonAlpha(0.2f);
        }
    }

    /**
     * Raises the shield drawable's alpha to 255, either animated over 200 ms or set at once when
     * animate is false.
     */
    protected void setShieldVisible(boolean animate) {
        if(shieldShown)
            return;

        shieldShown = true;

        // An animator that is still running is ended first, so its final value is applied before
        // the new state begins.
        if(shieldAnimator == null) {
            shieldAnimator = ObjectAnimator.ofInt(backgroundShield.getBackground(), "alpha", 255);
        } else {
            shieldAnimator.end();
        }

        if(!animate) {
            backgroundShield.getBackground().setAlpha(255);
        } else {
            shieldAnimator.setDuration(200).start();
        }
    }

    /**
     * Plays the shared animator backwards over duration ms, taking the alpha back down. Nothing
     * happens while the shield is already marked hidden.
     */
    protected void fadeShieldOut(int duration) {
        if (!shieldShown) {
            return;
        }

        shieldShown = false;

        if (shieldAnimator != null) {
            shieldAnimator.setDuration(duration);
            shieldAnimator.reverse();
        }
    }

    /**
     * The button is disabled at once so it ignores taps while fading. HideButtonAnimatorListener
     * sets it GONE after the 200 ms fade, and cancelling first drops any show fade still running.
     */
    protected void hideRecipesButtonAnimated(int delay) {
        recipesButton.setEnabled(false);

        recipesButton.animate().cancel();
        recipesButton.animate().alpha(0).setListener(new HideButtonAnimatorListener(this)).setDuration(200).setStartDelay(delay).start();
    }

    /**
     * Enabled at once, then faded to full alpha over 200 ms after delay ms.
     * ShowButtonAnimatorListener makes it VISIBLE as the fade begins.
     */
    protected void showRecipesButtonAnimated(int delay) {
        recipesButton.setEnabled(true);

        recipesButton.animate().cancel();
        recipesButton.animate().alpha(1).setListener(new ShowButtonAnimatorListener(this)).setDuration(200).setStartDelay(delay).start();
    }

    /**
     * When a pull starts, the current controller is activated and the shield shown. Any scheduled
     * deactivation is cancelled so it cannot fire mid-drag.
     */
    @Override
    public void onTensionStart() {
        if(pagerAdapter.getCurrentController() != null) {
            pagerAdapter.getCurrentController().activate(400);
            setShieldVisible(true);
            cancelPendingCallbacks();
        }
    }

    /**
     * Removal goes through the content view, the same view scheduleControllerCallback posts to.
     */
    final void cancelPendingCallbacks() {
        for (Runnable runnable : pendingCallbacks) {
            getContentView().removeCallbacks(runnable);
        }

        pendingCallbacks.clear();
    }

    /**
     * After release, deactivation and shield fade-out run 800 ms later unless another pull starts
     * first.
     */
    @Override
    public void onTensionEnd() {
        if(pagerAdapter.getCurrentController() != null) {
            scheduleControllerCallback(pagerAdapter.getCurrentController(), 800);
        }
    }

    /**
     * Shifts the title by the raw tension and passes the tension to the button with 0.3 as the
     * second argument. The button view must be an AnimatedButton, or the cast throws.
     */
    @Override
    public void onTensionChanged(float tension) {
        PagerRecipeController controller = pagerAdapter.getCurrentController();
        if (controller != null) {
            controller.getTitleView().setTranslationX(tension);

            AnimatedButton button = (AnimatedButton)controller.getButtonView();
            button.setDoButtonTranslation(tension, 0.3f);
        }
    }

    /**
     * Each posted task is tracked so cancelPendingCallbacks can remove it. A null controller
     * schedules nothing.
     */
    protected void scheduleControllerCallback(final PagerRecipeController controller, final int delay) {
        if (controller != null) {
            ControllerScrollRunnable callback = new ControllerScrollRunnable(this, controller);
            pendingCallbacks.add(callback);
            getContentView().postDelayed(callback, delay);
        }
    }

    /**
     * Shows the current controller without animating its visibility and schedules deactivation
     * after 1500 ms. It then fills the two nux text images.
     */
    private void showPostLoginNux() {
        PagerRecipeController controller = pagerAdapter.getCurrentController();
        showRecipeController(300, false, 1500);

        if (controller != null) {
            ImageView background = (ImageView)findView(ResourceIds.do_pager_postlogin_nux_awesome_text);
            ImageView background2 = (ImageView)findView(ResourceIds.do_pager_postlogin_nux_get_more_text);

            Resources res = activity.getResources();
            // The drawables are looked up by name in the app's own package rather than through
            // generated ids.
            int awesomeId = res.getIdentifier("ic_postlogin_awesome_text", "drawable", activity.getPackageName());
            int getMoreId = res.getIdentifier("ic_postlogin_get_more_text", "drawable", activity.getPackageName());
            Drawable awesomeDrawable = ContextCompat.getDrawable(activity, awesomeId);

            background.setImageDrawable(awesomeDrawable);
            background2.setImageDrawable(ContextCompat.getDrawable(activity, getMoreId));

            AppType appType = AccountManager2.getInstance(activity).getAppType();
            // For these two app types, the first image's layout gravity is set to centre.
            if(AppType.DO_BUTTON.equals(appType) || AppType.DO_CAMERA.equals(appType)) {
                // Center the text for these app types.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) background.getLayoutParams();
                params.gravity = Gravity.CENTER;
            }
        }
    }

    /**
     * Clearing the preference stops the nux on later launches. After 350 ms, NuxDelayRunnable
     * shows the nux shield and the button, then fades in the nux container.
     */
    protected void finishNux() {
        AppPreferences.setShowPostLoginNux(activity, false);
        handler.postDelayed(new NuxDelayRunnable(this), 350);
    }

    public void showRecipesButtonAndFade() {
        showRecipesButtonAnimated(0);
        // This second alpha animation takes over the property from the one just started, so the
        // button settles at 0.7 over 500 ms instead of rising to 1.
        recipesButton.animate().alpha(0.7f).setDuration(500).start();

        PagerRecipeController controller = pagerAdapter.getCurrentController();
        if (controller != null) {
            controller.fadeOutNuxText(500);
        }
    }

    /**
     * Ends the nux display: clears the in-memory flag, restores the button's normal alpha and
     * fades out the nux container. The controller's nux shield is hidden 300 ms later.
     * RecipesButtonClickListener also calls this while the nux is showing.
     */
    @Override
    public void onDestroy() {
        showNux = false;
        setRecipesButtonAlpha(0.7f);

        PagerRecipeController controller = pagerAdapter.getCurrentController();

        if (controller != null) {
            fadeOutView(findView(ResourceIds.do_pager_postlogin_nux_container));
            handler.postDelayed(new ControllerShowRunnable(this, controller), 300);
        }
    }

    /**
     * Called when the tutorial overlay is dismissed; it moves on to the post-login nux screen.
     */
    @Override
    public void onDismissed() {
        showPostLoginNux();
    }

    /**
     * Fill-after keeps the view drawn at alpha 0 after the 500 ms fade. HideViewAnimationListener
     * then sets it GONE so it also leaves layout.
     */
    private void fadeOutView(View view) {
        AlphaAnimation animation = new AlphaAnimation(1.00f, 0.00f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new HideViewAnimationListener(this, view));
        view.startAnimation(animation);
    }

    public StatusDotsPresenter getStatusDotsController() {
        return statusDotsController;
    }
}
