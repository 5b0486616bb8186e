/*
 * Builds the screen for one channel. A header in the channel color shows the channel's icon and
 * description. A suggestions panel fetches popular shared recipes in the background, and a hidden
 * list of action buttons is parsed from the channel's JSON action string. The create row swaps the
 * suggestions for the action list, and tapping an action or a suggestion hands off to
 * RecipeOverlayController, which opens a recipe over the scroll view. handleBack unwinds these
 * states in order, overlay first and then the action list, while a view kept in the toolbar's tag
 * is hidden at the scroll top or while the overlay opens.
 */
package com.valvidor.lib.dolib.controller;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.api.SharedRecipeApi;
import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.object.Action;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.SharedRecipe;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.ShadeType;
import com.valvidor.lib.views.ObservableScrollView;
import com.valvidor.lib.web.object.NewRecipeInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChannelActionController extends ViewController implements View.OnClickListener {
    final AppCompatActivity activity;
    final ObservableScrollView scrollView;
    final Toolbar toolbar;
    private final LinearLayout staticContainer;
    final LinearLayout suggestionsContainer;
    final LinearLayout actionContainer;
    final Channel channel;
    final RecipeOverlayController doController;
    /**
     * Channel color with a default, used for the toolbar, status bar, header, create row and
     * spinner; the action buttons instead use the brand color parsed in populateActions.
     */
    private final int color;

    public ChannelActionController(AppCompatActivity activity, Toolbar toolbar, ViewGroup contentView, Channel channel) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.channel = channel;
        this.color = AppUtils.channelColorWithDefault(channel, this.activity);

        final LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with contentView only for layout params (attachToRoot is false), and set as the
        // content view before the lookups below.
        setContentView(inflater.inflate(LayoutRes.channel_action_layout, contentView, false));

        scrollView = (ObservableScrollView) findView(ResourceIds.scroll_view);
        staticContainer = (LinearLayout) findView(ResourceIds.static_container);
        suggestionsContainer = (LinearLayout) findView(ResourceIds.suggestions_container);
        actionContainer = (LinearLayout) findView(ResourceIds.action_container);

        this.toolbar.setBackgroundColor(this.color);
        if (AppUtils.isLollipopOrLater()) {
            // Window.setStatusBarColor exists only from API 21, hence the Lollipop check; the bar
            // gets a shade of the channel color.
            this.activity.getWindow().setStatusBarColor(ColorUtils.shadeColor(this.color, false));
        }

        // The overlay controller works inside this controller's content view, so it must be
        // created after setContentView.
        doController = new RecipeOverlayController(activity, toolbar, (ViewGroup) getContentView());
        ((View) this.toolbar.getTag()).setVisibility(View.GONE);
        scrollView.setOnScrollChangedListener(new ChannelScrollListener(this));

        // Start in the suggestions state; ShowActionsClickListener and handleBack toggle between
        // the two containers.
        actionContainer.setVisibility(View.GONE);
        suggestionsContainer.setVisibility(View.VISIBLE);
        setupCreateButton();

        loadChannelInfo();
        populateActions();
    }

    /**
     * Returns true when back was consumed. An open overlay is closed first; this restores the
     * channel title and shows the toolbar tag view only if the scroll view is not at its top,
     * matching ChannelScrollListener. Otherwise, unless the press came from the overlay's toolbar
     * button, a visible action list is swapped back to suggestions. False lets the caller handle
     * back.
     */
    public boolean handleBack(boolean fromDoToolbarButton) {
        boolean isHandled = false;
        if (doController.handleBack()) {
            activity.setTitle(channel.name);
            ((View) toolbar.getTag()).setVisibility(scrollView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            isHandled = true;
        } else if (!fromDoToolbarButton && actionContainer.getVisibility() == View.VISIBLE) {
            actionContainer.setVisibility(View.GONE);
            suggestionsContainer.setVisibility(View.VISIBLE);
            isHandled = true;
        }

        return isHandled;
    }

    private void loadChannelInfo() {
        final ImageView imageView = (ImageView) findView(ResourceIds.channel_icon_image);
        final String imageUrl = channel.largeVariantImageUrl;
        ImageLoader.load(activity, imageView, imageUrl);

        final TextView description = (TextView) findView(ResourceIds.channel_description_text);
        staticContainer.setBackgroundColor(color);

        // The description may be null; when present it is rendered from HTML markup, otherwise the
        // layout's text stays.
        if (channel.description != null) {
            description.setText(Html.fromHtml(channel.description));
        }
    }

    /**
     * Picks the key sent with the popular-recipe request from the account's app type; any type
     * besides the three listed throws IllegalStateException, which propagates out of
     * setupCreateButton and the constructor.
     */
    private String getAppTypeKey() {
        final String appTypeKey ;
        final AppType appType = AccountManager2.getInstance(activity).getAppType();

        switch (appType) {
            case DO_BUTTON:
                appTypeKey = "1108205771";
                break;
            case DO_CAMERA:
                appTypeKey = "832369883";
                break;
            case DO_NOTE:
                appTypeKey = "1685819366";
                break;
            default:
                throw new IllegalStateException("App type " + appType + " not supported.");
        }

        return appTypeKey;
    }

    private void setupCreateButton() {
        // Rebuilds the panel in a fixed order: create row, then a loading row appended last, then
        // the fetch. showSuggestions later removes the last child, relying on the loading row
        // still being there.
        suggestionsContainer.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(suggestionsContainer.getContext());
        inflater.inflate(LayoutRes.channel_action_layout_create_new_recipe, suggestionsContainer, true);

        final TextView createText = (TextView) findView(ResourceIds.channel_action_create_text);
        createText.setTextColor(color);
        final Context context = createText.getContext();
        final Drawable plusIcon = ContextCompat.getDrawable(context, DrawableResources.ic_overlay_empty_plus);
        // mutate gives this drawable its own state, so the tint does not spread to other uses of
        // the same resource.
        plusIcon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Square icon sized to 85% of a text line, e.g. a 40 px line height gives a 34 px icon.
        int length = (int) (createText.getLineHeight() * 0.85f);
        plusIcon.setBounds(0, 0, length, length);
        createText.setCompoundDrawablePadding(createText.getResources().getDimensionPixelSize(Dimens.channel_action_create_icon_padding_end));
        // Relative compound drawables (API 17+) put the icon on the start side, so it flips in
        // right-to-left layouts.
        if (Build.VERSION.SDK_INT >= 17) {
            createText.setCompoundDrawablesRelative(plusIcon, null, null, null);
        } else {
            createText.setCompoundDrawables(plusIcon, null, null, null);
        }

        findView(ResourceIds.channel_action_create).setOnClickListener(new ShowActionsClickListener(this));

        inflater.inflate(LayoutRes.channel_action_layout_create_new_recipe_loading_state, suggestionsContainer, true);
        // The loading layout's root is cast to ProgressBar, found as the container's last child
        // right after inflation.
        ProgressBar progressBar = (ProgressBar) suggestionsContainer.getChildAt(suggestionsContainer.getChildCount() - 1);
        // The spinner drawable is copied through its constant state and mutated before tinting, so
        // only this bar changes color.
        final Drawable progress = progressBar.getIndeterminateDrawable().getConstantState().newDrawable().mutate();
        progress.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        progressBar.setIndeterminateDrawable(progress);

        final SharedRecipeApi sharedRecipeApi = new SharedRecipeApi(activity);
        // The callback holds this controller weakly, so a response arriving after the controller
        // is gone is dropped.
        sharedRecipeApi.fetchPopular(getAppTypeKey(), channel.id, new ResponseCallback<List<SharedRecipe>>(new SuggestionsCallback(new WeakReference<>(this))));
    }

    /**
     * Swaps the loading row for results by removing the last child, which must be the row
     * setupCreateButton appended. An empty list, also what a failed fetch delivers, shows the
     * empty-state layout instead of cards.
     */
    void showSuggestions(List<SharedRecipe> recipes) {
        suggestionsContainer.removeViewAt(suggestionsContainer.getChildCount() - 1);
        if (recipes.isEmpty()) {
            final LayoutInflater inflater = LayoutInflater.from(suggestionsContainer.getContext());
            inflater.inflate(LayoutRes.channel_action_layout_create_new_recipe_empty_state, suggestionsContainer, true);
        } else {
            final int marginHorizontal = activity.getResources().getDimensionPixelSize(Dimens.channel_action_suggestions_margin_horizontal);
            final int marginVertical = activity.getResources().getDimensionPixelSize(Dimens.channel_action_suggestions_margin_vertical);
            for (int i = 0; i < recipes.size(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // The first card gets a double top margin and the last a double bottom margin;
                // with marginVertical 8 and three recipes, tops are 16, 8, 8 and bottoms 8, 8, 16.
                layoutParams.setMargins(marginHorizontal, i == 0 ? marginVertical * 2 : marginVertical, marginHorizontal, i == recipes.size() - 1 ? marginVertical * 2 : marginVertical);

                final SharedRecipe recipe = recipes.get(i);
                final RecipeDoCardView cardView = new RecipeDoCardView(suggestionsContainer.getContext());
                final SharedRecipeCardBinder cardBinder = new SharedRecipeCardBinder(cardView);
                cardView.setLayoutParams(layoutParams);
                cardBinder.bindSharedRecipe(recipe);
                cardBinder.setOnCardClickListener(new SuggestionClickListener(this, recipe));
                suggestionsContainer.addView(cardBinder.getView());
            }
        }
    }

    /**
     * Adds a header row, then one button per parsed action; with no channel or no action string
     * only the header is added.
     */
    private void populateActions() {
        actionContainer.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(actionContainer.getContext());
        inflater.inflate(LayoutRes.channel_action_layout_choose_an_action, actionContainer, true);

        final Type collectionType = new ActionListTypeToken(this).getType();
        if (channel != null && channel.actionsString != null) {
            Gson gson = new Gson();
            ArrayList<Action> actions = gson.fromJson(channel.actionsString, collectionType);
            int c = AppUtils.parseColorWithDefault(channel.brandColor, this.activity);

            final LayoutInflater inflater1 = LayoutInflater.from(this.activity);

            for (int i = 0; i < actions.size(); i++) {
                final Action action = actions.get(i);
                final View view = inflater1.inflate(LayoutRes.action_button_layout, actionContainer, false);

                // First and last buttons double their layout's top and bottom margins; with a
                // single action both apply to the same button.
                if (i == 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.setMargins(params.leftMargin, params.topMargin * 2, params.rightMargin, params.bottomMargin);
                    view.setLayoutParams(params);
                }

                if (i == actions.size() - 1) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin * 2);
                    view.setLayoutParams(params);
                }

                TextView textView = (TextView) view.findViewById(android.R.id.text1);

                int cornerRadius = this.activity.getResources().getDimensionPixelSize(Dimens.do_card_corner_radius);
                ShapeDrawable defaultDrawable = ColorUtils.roundedRect(cornerRadius, c);
                ShapeDrawable selectedDrawable = ColorUtils.roundedRect(cornerRadius, c);

                // Each button gets its own pair of rounded rects in the brand color, wrapped by
                // createStateDrawable with a darker shade.
                ColorUtils.setBackgroundCompat(textView, ColorUtils.createStateDrawable(textView.getContext(), c, ShadeType.DARKER, 255, defaultDrawable, selectedDrawable));

                textView.setText(action.name);
                actionContainer.addView(view);
                // The tag carries the Action back to onClick, which casts it.
                view.setTag(action);
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * Starts a new recipe with this channel and the tapped action on the action side and the app's
     * own ids on the trigger side. The overlay opens only if canClose allows, yet the title change
     * and hiding the toolbar tag view happen either way.
     */
    @Override
    public void onClick(View v) {
        Action action = (Action) v.getTag();
        NewRecipeInfo recipeInfo = new NewRecipeInfo();
        recipeInfo.actionChannelId = this.channel.id;
        recipeInfo.actionId = action.id;
        recipeInfo.triggerChannelId = AppUtils.getAppStatementId(activity);
        recipeInfo.triggerId = AppUtils.getAppSupportId(activity);
        if (doController.canClose()) {
            doController.openRecipe(scrollView, channel, recipeInfo);
        }
        activity.setTitle(StringIds.complete_recipe);
        ((View) toolbar.getTag()).setVisibility(View.GONE);
    }

    /**
     * Unregisters the overlay controller from its event bus; call this when the screen is
     * discarded.
     */
    public void reset() {
        doController.unregisterBus();
    }
}
