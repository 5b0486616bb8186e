/*
 * Manages a stack of web pages that slide in over a container for a recipe flow, plus an
 * ingredient selector that slides up over them. Pages slide in from the right and join the stack
 * only when their slide ends. Back handling tries the activation URL first, then the selector,
 * then the page stack. A shared animating flag, set by the listener classes in this package, makes
 * back handling do nothing while a slide runs. Bridge and bus callbacks arrive here, and those
 * that touch views are posted to the UI thread.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.valvidor.lib.DisplayUtils;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.location.PlayServicesLocator;
import com.valvidor.lib.login.IngredientSelectionListener;
import com.valvidor.lib.login.IngredientSelectorView;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.StringPair;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.views.EaseOutQuintInterpolator;
import com.valvidor.lib.views.ScrollCallback;
import com.valvidor.lib.web.HybridView;
import com.valvidor.lib.web.WebEventBus;
import com.valvidor.lib.web.WebEventListener;
import com.valvidor.lib.web.WebRecipeActions;
import com.valvidor.lib.web.bridge.CoreWebCallback;
import com.valvidor.lib.web.bridge.PersonalRecipeEventListener;
import com.valvidor.lib.web.bridge.LocationCallback;
import com.valvidor.lib.web.object.IngredientsInfo;
import com.valvidor.lib.web.object.NewRecipeInfo;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Map;

public class RecipeOverlayController extends ViewController implements
        IngredientSelectionListener,
        ScrollCallback,
        CoreWebCallback,
        PersonalRecipeEventListener, WebEventListener {

    /**
     * These fields are package-visible so the listener and runnable classes can read and change
     * them directly.
     */
    ViewGroup container;
    IngredientSelectorView ingredientsController;
    /**
     * The last entry is the top page.
     */
    ArrayList<HybridView> pages;
    Activity activity;
    /**
     * True while a push, a page removal or a selector close is animating.
     */
    boolean animating;

    private Toolbar toolbar;
    private Channel channel;
    private String pendingUrl = null;
    /**
     * Set once a channel is activated; when the top page's URL contains it, back finishes the
     * recipe instead of popping.
     */
    private String activationUrl = null;
    private String originalTitle;
    private String personalRecipeId;
    /**
     * The anchor slides left while the first page comes in and slides back when the last page
     * leaves.
     */
    private View anchorView;

    public RecipeOverlayController(Activity activity, Toolbar toolbar, ViewGroup container) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.container = container;
        this.pages = new ArrayList<>();

        // Registers for bus events such as onChannelActivated; unregisterBus undoes this.
        BusProvider.getBus().register(this);
    }

    private void pushPage(View anchor, HybridView page, Animator.AnimatorListener animatorListener) {
        // The page starts one screen width to the right and animates to 0; on a 1080-pixel screen
        // it goes from 1080 to 0 over 350 ms.
        int width = DisplayUtils.getRealScreenWidth(activity);

        page.setBackgroundColor(activity.getResources().getColor(ColorResources.app_background));
        page.setTranslationX(width);
        container.addView(page);

        ValueAnimator animator = ValueAnimator.ofFloat(width, 0);
        animator.addUpdateListener(new ChannelPageTranslator(this, page, anchor));
        animator.addListener(new ActivationAnimationListener(this, page));
        // An extra listener, such as the one that hides the page beneath, runs alongside the one
        // that records the page.
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }

        animator.setDuration(350)
                .setInterpolator(new DecelerateInterpolator(1.5f));
        animator.start();
    }

    public void openRecipe(View anchor, Channel channel, NewRecipeInfo recipeInfo) {
        showChannelPage(anchor, channel, WebRecipeActions.createActionFieldsView(activity, this, recipeInfo));
    }

    public void openUrl(View anchor, Channel channel, String url, String pendingUrl) {
        this.pendingUrl = pendingUrl;
        HybridView layout = new HybridView(activity);
        WebRecipeActions.loadSharedRecipe(layout, this, url, null);
        showChannelPage(anchor, channel, layout);
    }

    /**
     * Pushes the main page and, for a channel not yet activated, an activation page over it; both
     * slides start together.
     */
    private void showChannelPage(View anchor, Channel channel, HybridView layout) {
        anchorView = anchor;
        this.channel = channel;

        //add page (slide in)
        pushPage(anchor, layout, null);
        layout.setWebOnScrollChangedListener(this);
        layout.setPersonalRecipeEventListener(this);

        // For a null or already activated channel, only the main page is shown.
        if (channel != null && !channel.activated) {
            //show channel activation on top of it if needed (slide in)
            HybridView activationLayout = new HybridView(activity);
            // The tag lets popPage recognise this page and remove the page beneath it along with
            // it.
            activationLayout.setTag("ActivationPage");
            WebRecipeActions.loadChannelActivation(activationLayout, this, channel.id);
            // The main page is passed as the anchor, and its listener hides it until the
            // activation slide ends.
            pushPage(layout, activationLayout, new ActivationVisibilityListener(this, layout));
            toolbar.setTitle(StringIds.channel_activation);
        }

        WebEventBus.getInstance().addListener(this);
    }

    /**
     * Returns true when back was handled here, including while an animation runs; it returns false
     * only when the stack is empty.
     */
    public boolean handleBack() {
        boolean success = true;

        if (!animating) {
            //check activation first
            if (!checkActivationUrl()) {
                //close ingredients selector if shown
                if (ingredientsController != null) {
                    // Set before the slide starts so a second back press is ignored;
                    // RecipeCloseListener clears it.
                    animating = true;
                    activity.setTitle(originalTitle);
                    ingredientsController.getContentView().animate()
                            .translationY(ingredientsController.getContentView().getHeight())
                            .setDuration(350)
                            .setInterpolator(new EaseOutQuintInterpolator())
                            .setListener(new RecipeCloseListener(this))
                            .start();
                } else {
                    //no ingredients, check pages stack
                    success = popPage();
                }
            }
        } else {
            success = true;
        }

        return success;
    }

    /**
     * Returns true after finishing the recipe when the top page's URL contains the activation URL;
     * returns false when no URL is set or the stack is empty.
     */
    private boolean checkActivationUrl() {
        boolean result = false;

        if (activationUrl != null && pages.size() != 0) {
            String currentUrl = pages.get(pages.size() - 1).getWebView().getUrl();
            if (currentUrl.contains(activationUrl)) {
                finishRecipe();
                result = true;
            }
        }

        return result;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onChannelActivated(StringPair info) {
        // Marks the channel activated and saves it, loads the path from the event into the top
        // page, and keeps that path for back handling.
        channel.activated = true;
        channel.save();

        currentPage().getJavascriptInterface().setIgnoreHideIndicator(true);

        WebRecipeActions.loadPath(currentPage(), this, info.value);
        activationUrl = info.value;
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
        // The toolbar's tag holds the header view: at scroll 0 it is hidden, and once the page
        // scrolls down it is shown. Checking the current visibility first means each change is
        // applied once per crossing.
        View header = (View) toolbar.getTag();
        if (header != null) {
            if (scrollY == 0 && header.getVisibility() == View.VISIBLE) {
                header.setVisibility(View.GONE);
            } else if (scrollY > 0 && header.getVisibility() == View.GONE) {
                header.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The stack must hold a page. Only the top page slides out; the page beneath, if any, is
     * reloaded when the removal ends.
     */
    final void finishRecipe() {
        HybridView layout = popTopPage();

        removePages(layout);

        toolbar.setTitle(StringIds.complete_recipe);
    }

    /**
     * Returns false only for an empty stack. Otherwise it goes back in the top page's history if
     * it can, or slides pages out.
     */
    public boolean popPage() {
        boolean result = true;

        if (!pages.isEmpty()) {
            ArrayList<HybridView> removeList = new ArrayList<>();

            //remove current page
            HybridView layout = popTopPage();
            // An activation page does not try goBack; it leaves together with the page beneath it
            // in one slide.
            if ("ActivationPage".equals(layout.getTag())) {
                //if it's activation page, also remove previous
                removeList.add(popTopPage());
            } else if (layout.goBack()) {
                //the web view went back inside the page, so stop here
                addPage(layout);
                return true;
            }
            removeList.add(layout);

            //slide out animation
            HybridView[] layoutArray = new HybridView[removeList.size()];
            removePages(removeList.toArray(layoutArray));
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Callers pop pages first, so the stack holds only the pages that remain. The anchor that
     * slides back is the new top page, or the original anchor view when none is left.
     */
    protected void removePages(HybridView... pages) {
        View secondAnchor = this.pages.size() == 0 ? this.anchorView : currentPage();

        // Slides from 0 to one screen width, the reverse of pushPage.
        ValueAnimator animator = ValueAnimator.ofFloat(0, DisplayUtils.getRealScreenWidth(activity));
        animator.addUpdateListener(new PagesTranslateUpdater(this, pages, secondAnchor));
        animator.addListener(new PagesRemoveListener(this, pages));

        animator.setDuration(350)
                .setInterpolator(new DecelerateInterpolator(1.5f));
        animator.start();
    }

    public boolean canClose() {
        // True only when nothing is animating and no page remains.
        return !animating && pages.size() == 0;
    }

    public void unregisterBus() {
        BusProvider.getBus().unregister(this);
    }

    //*************
    // Pages stack
    //*************

    final HybridView currentPage() {
        // Null on an empty stack; callers such as JsMessageDispatcher check for it.
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    void addPage(HybridView page) {
        pages.add(page);
    }

    private HybridView popTopPage() {
        // ArrayList.remove throws IndexOutOfBoundsException on an empty list, so every caller must
        // first ensure that a page exists.
        return pages.remove(pages.size() - 1);
    }

    //***************************
    // WebBridge implementation
    //***************************

    @Override
    public void onOpenModal(final String url, String title) {
    }

    @Override
    public void onProfileButtonPressed(String login, String userId) {
    }

    @Override
    public void onEditButtonPressed(Map<String, String> webPayload) {
    }

    @Override
    public void onCloseModal(final Map<String, Object> webPayload) {
        // The closing runs on the UI thread and may finish the recipe.
        activity.runOnUiThread(new ModalCloseRunnable(this, webPayload));
    }

    @Override
    public void onDisableClose(Map<String, String> webPayload) {
        //do nothing
    }

    @Override
    public void onProcessComplete(Map<String, String> webPayload) {
        //create new intent and put ID
        Intent res = new Intent();
        // The result carries the recipe id only if onRecipeToggled stored one.
        if (personalRecipeId != null) {
            res.putExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID", personalRecipeId);
        }
        // The recipe ID is attached only when the recipe was added, not when it replaced a pending
        // one, since it is stored only then.
        activity.setResult(Activity.RESULT_OK, res);

        activity.finish();

        // finish() does not stop the current code, so the event is still posted.
        activity.runOnUiThread(new PostEventRunnable(this));
    }

    @Override
    public void onPopView(Map<String, Object> webPayload) {
        //ignore
    }

    //********************
    //PersonalRecipeEvents
    //********************

    @Override
    public void showIngredients(IngredientsInfo info) {
        // Saved so handleBack can restore the title when the selector closes.
        originalTitle = activity.getTitle().toString();

        // An existing selector is reused, so a later call with different info keeps the first one.
        if (ingredientsController == null) {
            ingredientsController = new IngredientSelectorView(activity, info, this);
        }

        activity.runOnUiThread(new IngredientsShowRunnable(this));
    }

    @Override
    public void onRecipeToggled(String recipeId, boolean replace) {
        if (!replace) {
            this.personalRecipeId = recipeId;
        }
    }

    @Override
    public void onPushView(String url, String title) {
        //do nothing
    }

    @Override
    public void onChangeTitle(String title) {
    }

    public void onSendMessage(String channelId, Map<String, Object> payload) {
        activity.runOnUiThread(new JsMessageDispatcher(this,channelId, payload));
    }

    @Override
    public void requestLocation(LocationCallback callback) {
        // Only the last known location is used; when it is null the callback is never called.
        Location location = new PlayServicesLocator(activity).getLastLocation();
        if (location != null) {
            callback.onLocation(location);
        }
    }

    public void onBridgeNotice(String name, String json) {
        //do nothing
    }

    @Override
    public void onIngredientSelected(String name, String json) {
        // handleBack slides the selector away first; the selection then goes to the top page,
        // which must exist.
        handleBack();
        currentPage().sendIngredientSelected(name, json);
    }

    @Override
    public void onSharePublishedRecipe(String sharedRecipeId) {
        //ignore
    }

    @Override
    public void onTombstoneStatement(String id) {
        //ignore
    }

    @Override
    public void onEvent(final String event, Map<String, Object> json) {
        // Web events from the shared bus reach the top page's script through the UI thread.
        onSendMessage(event, json);
    }

    @Override
    public void onCancel(String actionField) {
        // Same path as a selection, but it tells the top page that the choice was declined.
        handleBack();
        currentPage().sendIngredientSelectionDeclined(actionField);
    }
}
