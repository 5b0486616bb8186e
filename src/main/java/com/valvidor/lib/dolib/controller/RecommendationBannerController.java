/*
 * Builds and drives a promo banner that shows either a shared recipe card or a promo for a widget
 * or hovering buttons. The kind is picked from the app type and per-feature show counts in
 * DoPreferences. The constructor inflates the layout, wires the click listeners and calls
 * updateBanner, which picks the type, fills the views, starts recipe loading and, after layout,
 * parks the banner below its resting place. Show and hide are posted to the content view as
 * ShowRunnable and HideRunnable, each cancelling the other's pending post, while their animation
 * listeners keep the shared animating and shown flags. Recipes come from the BrowseManager cache
 * or from a fetch whose callback calls showRecipe.
 */
package com.valvidor.lib.dolib.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.activity.ActivityIntents;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.analytics.SuggestionEvent;
import com.valvidor.lib.apps.InstalledApps;
import com.valvidor.lib.browse.BrowseManager;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.dolib.DoPreferences;
import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;
import com.valvidor.lib.errors.ServiceException;
import com.valvidor.lib.html.HtmlTagHandler;
import com.valvidor.lib.login.DialogOverlay;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.object.SharedRecipe;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.ForegroundLinearLayout;

import java.util.List;

/**
 * Controls the promo banner that suggests a recipe, the hovering buttons or a widget.
 */
public class RecommendationBannerController extends ViewController {

    /**
     * Package-visible so the listener classes can reach the activity for toasts, navigation and
     * analytics.
     */
    final Activity activity;
    /**
     * The view all slide logic moves: translationY 0 is fully in place and translationY equal to
     * its height is fully below.
     */
    final View banner;

    private final View recipeContainer;
    private final View widgetContainer;
    private final RecipeDoCardView recipeCard;

    /**
     * Set when a show is requested while the recipe card has no name yet; showRecipe consumes it
     * and retries the show.
     */
    private boolean showOnLoad;

    /**
     * Kept as fields so removeCallbacks can cancel a pending post of the very same instance.
     */
    private Runnable showRunnable = new ShowRunnable(this);
    private Runnable hideRunnable = new HideRunnable(this);

    /**
     * Non-null while a widget dialog exists; set in showWidgetDialog and cleared by
     * DialogDismissListener.
     */
    DialogOverlay dialog;

    /**
     * Read by WidgetClickListener to choose between the widget dialog and the hovering settings.
     */
    BannerType bannerType = BannerType.NONE;
    /**
     * Set and cleared by the show and hide animation listeners; while true, canShow refuses and
     * scheduleHide posts nothing.
     */
    boolean animating;
    /**
     * Set true by slideInFrom and at the start of a show animation, and false at the start of a
     * hide animation.
     */
    boolean shown;
    /**
     * The recipe currently on the card; null until showRecipe runs.
     */
    SharedRecipe recipe;

    /**
     * count is passed on to RecipeClickListener as the position used when opening a recipe.
     */
    public RecommendationBannerController(Activity activity, ViewGroup parent, int count) {
        this.activity = activity;

        // With a non-null parent, inflate attaches the layout to parent and returns parent, so the
        // lookups below search the whole parent.
        View view = LayoutInflater.from(activity).inflate(LayoutRes.controller_overlay_recommendation_banner, parent);
        setContentView(view);

        banner = view.findViewById(ResourceIds.overlay_recommendation_banner_container);

        recipeCard = (RecipeDoCardView) findView(ResourceIds.overlay_recommendation_banner_recipe_card);
        recipeContainer = view.findViewById(ResourceIds.overlay_recommendation_banner_recipe_container);
        recipeContainer.setOnClickListener(new RecipeClickListener(this, activity, count));

        widgetContainer = view.findViewById(ResourceIds.overlay_recommendation_banner_widget_container);
        ((ForegroundLinearLayout) widgetContainer).setForeground(ColorUtils.createForeground((Context) activity, Color.WHITE));
        widgetContainer.setOnClickListener(new WidgetClickListener(this));

        // Runs last because it uses the containers and the card assigned above.
        updateBanner();
    }

    public void requestShow(int delay) {
        // Only show if we're not already visible for the user.
        if (!canShow()) {
            return;
        }

        // With a RECIPE banner whose card name is still empty, the show is deferred until
        // showRecipe fills the card; other types post the show at once.
        boolean isEmpty = bannerType.equals(BannerType.RECIPE) && TextUtils.isEmpty(recipeCard.getCardName());
        if (isEmpty) {
            // Request show for recipe after it's finished loading.
            showOnLoad = true;
        } else {
            scheduleShow(delay);
        }
    }

    /**
     * Unlike requestShow, this does not check visibility; scheduleHide only skips it while an
     * animation runs.
     */
    public void requestHide(int delay) {
        scheduleHide(delay);
    }

    public boolean isDialogShowing() {
        return dialog != null;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * Besides parking the banner, this reruns updateBanner, which picks the type again and may
     * bump the widget or hovering show counts.
     */
    public void resetPosition() {
        // Start off outside the viewport.
        banner.setTranslationY(banner.getHeight());
        updateBanner();
    }

    private void updateBanner() {
        // The count of personal recipes feeds chooseBannerType; only a negative count changes the
        // outcome there.
        int recipeCount = PersonalRecipeDao.getAllRecipes().size();
        AppType appType = AccountManager2.getInstance(activity).getAppType();
        bannerType = chooseBannerType(appType, recipeCount);
        // chooseBannerType returns only RECIPE, WIDGET or HOVERING or throws, so NONE needs no
        // case.
        switch (bannerType) {
            case RECIPE:
                recipeContainer.setVisibility(View.VISIBLE);
                widgetContainer.setVisibility(View.INVISIBLE);
                loadRecipes(activity);
                break;
            case HOVERING:
                showPromo(appType, bannerType);
                AnalyticsTracker.getInstance(activity).trackPromo(SuggestionEvent.HOVERING_SUGGESTED);
                break;
            case WIDGET:
                showPromo(appType, bannerType);
                AnalyticsTracker.getInstance(activity).trackPromo(SuggestionEvent.WIDGET_SUGGESTED);
                break;
        }

        // Move the banner below the viewport once it is laid out.
        ColorUtils.runAfterLayout(banner, new ResetPositionRunnable(this));
    }

    /**
     * Refuses while the banner is at least half on screen or sliding, so repeated requests don't
     * restart a show.
     */
    private boolean canShow() {
        if (isMostlyVisible() || animating) {
            return false;
        }

        return true;
    }

    /**
     * getGlobalVisibleRect is false when no part is on screen; a zero height also counts as not
     * visible. Example: height 200 with 120 visible gives 0.6, which is at least 0.5, so the
     * banner is mostly visible.
     */
    private boolean isMostlyVisible() {
        Rect visibleRect = new Rect();
        return banner.getGlobalVisibleRect(visibleRect) &&
                (banner.getHeight() != 0 && ((float) visibleRect.height() / banner.getHeight() >= 0.5f));
    }

    /**
     * Every pick of WIDGET or HOVERING raises its stored count, so each promo is offered only
     * while its feature isn't added and its count is below 2. Example: for DO_BUTTON with no
     * widget and widgetShowCount 1, this returns WIDGET and stores 2; the next call moves on to
     * the hovering check. Any other app type throws.
     */
    private BannerType chooseBannerType(AppType appType, int recipeCount) {
        BannerType type;

        // A negative recipe count picks RECIPE without reading or updating any show count.
        if (recipeCount < 0) {
            type = BannerType.RECIPE;
        } else {
            int widgetShowCount = DoPreferences.getWidgetShowCount(activity);
            switch (appType) {
                case DO_CAMERA:
                    type = BannerType.RECIPE;
                    break;
                case DO_NOTE:
                    if (!DoPreferences.isWidgetAdded(activity) && widgetShowCount < 2) {
                        type = BannerType.WIDGET;
                        DoPreferences.setWidgetShowCount(activity, widgetShowCount + 1);
                    } else {
                        type = BannerType.RECIPE;
                    }
                    break;
                case DO_BUTTON:
                    int hoveringShowCount = DoPreferences.getHoveringShowCount(activity);
                    if (!DoPreferences.isWidgetAdded(activity) && widgetShowCount < 2) {
                        type = BannerType.WIDGET;
                        DoPreferences.setWidgetShowCount(activity, widgetShowCount + 1);
                    } else if (!DoPreferences.isHoveringAdded(activity) && hoveringShowCount < 2) {
                        type = BannerType.HOVERING;
                        DoPreferences.setHoveringShowCount(activity, hoveringShowCount + 1);
                    } else {
                        type = BannerType.RECIPE;
                    }
                    break;
                default:
                    throw new IllegalStateException("App " + appType.name() + " not currently supported.");
            }
        }

        return type;
    }

    /**
     * Swaps the promo container in for the recipe container and sets its image and text. A WIDGET
     * type for an app other than DO_BUTTON or DO_NOTE keeps whatever image and text were there.
     * Types other than WIDGET and HOVERING throw.
     */
    private void showPromo(AppType appType, BannerType type) {
        recipeContainer.setVisibility(View.INVISIBLE);
        widgetContainer.setVisibility(View.VISIBLE);

        ImageView promoImage = (ImageView) widgetContainer.findViewById(ResourceIds.feature_promo_img);
        TextView promoText = (TextView) widgetContainer.findViewById(ResourceIds.feature_promo_text);
        switch (type) {
            case WIDGET:
                if (AppType.DO_BUTTON.equals(appType)) {
                    promoImage.setImageResource(DrawableResources.ic_overlay_promo_button_widget);
                    promoText.setText(StringIds.widget_banner_promo_button_widget_description);
                } else if (AppType.DO_NOTE.equals(appType)) {
                    promoImage.setImageResource(DrawableResources.ic_overlay_promo_note_widget);
                    promoText.setText(StringIds.widget_banner_promo_note_widget_description);
                }
                break;
            case HOVERING:
                promoImage.setImageResource(DrawableResources.ic_overlay_floating_buttons);
                promoText.setText(StringIds.widget_banner_promo_hovering_description);
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type.name());
        }
    }

    /**
     * Uses the cached shared recipes when there are any. Otherwise it hides the card with alpha 0
     * and fetches them, so that showRecipe fades the card in once data arrives.
     */
    private void loadRecipes(Context context) {
        List<SharedRecipe> recipes = BrowseManager.getInstance(context).getSharedRecipes();
        if (recipes == null || recipes.size() == 0) {
            recipeCard.setAlpha(0f);
            fetchRecipes(context);
        } else {
            showRecipe(context, recipes);
        }
    }

    /**
     * Sets the callback on the shared BrowseManager before loading, then requests recipes for the
     * channel keys of installed apps.
     */
    private void fetchRecipes(Context context) {
        String[] installedChannels = InstalledApps.getInstalledChannelKeys(context.getPackageManager());
        BrowseManager.getInstance(context).setListener(new RecipeLoadCallback(this, context)).loadSharedRecipes(installedChannels);
    }

    /**
     * Package-visible because RecipeLoadCallback calls it with the fetched list; callers pass a
     * non-empty list.
     */
    void showRecipe(Context context, List<SharedRecipe> recipes) {
        // Read the stored recipe index, starting over when it is out of range.
        int recipeOffset = DoPreferences.getRecipeIndex(context);
        // A stored index past the end starts over. Example: with 3 recipes and a stored index of
        // 3, offset 0 is shown and 1 is stored.
        if (recipeOffset >= recipes.size()) {
            recipeOffset = 0;
        }
        recipe = recipes.get(recipeOffset);

        // Set data on card and persist next index.
        recipeCard.setSharedRecipe(recipe);
        // The stored value may equal the list size; the range check on the next call wraps it back
        // to 0.
        DoPreferences.setRecipeIndex(context, recipeOffset + 1);

        // Finish any pending requests to show this.
        if (showOnLoad) {
            // Cleared before retrying so the flag is consumed once; requestShow(0) still checks
            // canShow and may set it again if the card name is empty.
            showOnLoad = false;
            requestShow(0);
        }

        // Alpha is 0 only when loadRecipes had to fetch, so cached recipes appear without a fade.
        if (recipeCard.getAlpha() == 0f) {
            // Animate it in after it's loaded.
            android.support.v4.view.ViewCompat.animate(recipeCard).alpha(1.0f).withLayer().start();
        }
        // The offset logged is the index actually shown, after any wrap to 0.
        AnalyticsTracker.getInstance(context).trackPromoWithOffset(SuggestionEvent.RECIPE_SUGGESTED, recipeOffset);
    }

    /**
     * Removes any pending hide first, so a hide posted earlier can't run after this show.
     */
    private void scheduleShow(int delay) {
        getContentView().removeCallbacks(hideRunnable);
        postWithDelay(showRunnable, delay);
    }

    /**
     * A pending show is always removed, but while an animation runs the hide is dropped rather
     * than queued.
     */
    private void scheduleHide(int delay) {
        getContentView().removeCallbacks(showRunnable);
        if (!animating) {
            postWithDelay(hideRunnable, delay);
        }
    }

    /**
     * Posts to the content view's message queue, so the task runs on the UI thread after delay
     * milliseconds.
     */
    private void postWithDelay(Runnable task, int delay) {
        getContentView().postDelayed(task, delay);
    }

    /**
     * Inflates with attachToRoot false because DialogOverlay takes the view and places it in the
     * content view itself.
     */
    final void showWidgetDialog() {
        View dialogView = LayoutInflater.from(activity).inflate(LayoutRes.view_banner_widget_dialog, (ViewGroup) getContentView(), false);

        String appName = AppUtils.getAppDisplayName(activity);

        // Populate content in the dialog.
        TextView textView = (TextView) dialogView.findViewById(ResourceIds.banner_widget_dialog_steps);
        // The HTML string is formatted with the app's display name, and HtmlTagHandler handles
        // tags that Html.fromHtml doesn't support.
        textView.setText(Html.fromHtml(activity.getString(StringIds.widget_banner_dialog_html_content, appName), null, new HtmlTagHandler(activity)));

        // Set up dismissing of dialog.
        dialogView.findViewById(ResourceIds.banner_widget_dialog_ok_button).setOnClickListener(new DismissClickListener2(this));

        // Display dialog.
        dialog = new DialogOverlay(activity, (ViewGroup) getContentView(), dialogView, false);
        // The dismiss callback nulls the dialog field, which is what isDialogShowing and
        // dismissDialog test.
        dialog.setListener(new DialogDismissListener(this));
        dialog.show();

        AnalyticsTracker.getInstance(activity).trackPromo(SuggestionEvent.WIDGET_VIEWED);
    }

    /**
     * Opens the settings screen with an extra asking it to go to hovering settings; if building
     * the intent throws ServiceException, the trace is printed and no analytics event is sent.
     */
    final void openHoveringSettings() {
        try {
            Intent intent = ActivityIntents.createSettingsIntent(activity);
            intent.putExtra("com.valvidor.lib.GO_TO_HOVERING_SETTINGS", true);
            activity.startActivity(intent);
            AnalyticsTracker.getInstance(activity).trackPromo(SuggestionEvent.HOVERING_VIEWED);
        } catch (ServiceException e) {
            e.printStackTrace();
        }
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Positive ty moves the banner up, and the result is clamped to 0 through height. Example:
     * height 200 and translation 150 give 120 for ty 30; ty -100 would give 250, clamped to 200.
     */
    public void moveBy(float ty) {
        banner.setTranslationY(Math.min(Math.max(0, banner.getTranslationY() - ty), banner.getHeight()));
    }

    /**
     * Passing translation minus height makes moveBy land on exactly the height, so the banner
     * jumps fully below with no animation.
     */
    public void hide() {
        moveBy(banner.getTranslationY() - banner.getHeight());
    }

    /**
     * shown is set at once, before the delayed slide-in starts, so isShown is true during the
     * wait.
     */
    public void slideInFrom(float endPosition) {
        shown = true;

        // Wait until initial layout has finished before we try to animate.
        banner.getViewTreeObserver().addOnPreDrawListener(new SlideInPreDrawListener(this, endPosition));
    }

}
