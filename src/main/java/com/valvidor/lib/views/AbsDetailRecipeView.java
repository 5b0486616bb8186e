package com.valvidor.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.SharedRecipe;

/**
 * A shared recipe with its name, author, use and favourite counts, and its channels' icons in
 * their colours: as an if/then pair, or as one "do" block for recipes of the DO apps.
 */
public abstract class AbsDetailRecipeView extends FrameLayout {

    protected TextView nameView;
    protected TextView usernameView;
    protected TextView usedCountView;
    protected TextView favoritedCountView;
    protected View favoriteIconView;

    public AbsDetailRecipeView(Context context) {
        this(context, null);
    }

    public AbsDetailRecipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated and its views found before applyAttributes runs.
     */
    public AbsDetailRecipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(getLayout(), this, true);
        nameView = (TextView) findViewById(getRecipeNameId());
        usernameView = (TextView) findViewById(getUsernameId());
        usedCountView = (TextView) findViewById(getUsedCountId());
        favoritedCountView = (TextView) findViewById(getFavoritedCountId());
        favoriteIconView = findViewById(getFavoriteIconId());
        applyAttributes(attrs);
    }

    protected abstract int getLayout();

    protected abstract void applyAttributes(AttributeSet attrs);

    protected abstract int getRecipeNameId();

    protected abstract int getUsernameId();

    protected abstract int getUsedCountId();

    protected abstract int getFavoritedCountId();

    protected abstract int getFavoriteIconId();

    /**
     * The recipe's channels must be stored locally.
     */
    public void bind(SharedRecipe recipe) {
        nameView.setText(recipe.name);
        usernameView.setText(recipe.username);
        // The counts are ints, so they are turned into strings first. An int passed to setText
        // would be taken as a string resource id.
        usedCountView.setText(String.valueOf(recipe.used));
        favoritedCountView.setText(String.valueOf(recipe.favorited));
        // The selected state marks whether the current user has favourited this recipe.
        favoriteIconView.setSelected(recipe.favoritedByCurrentUser);

        Channel trigger = Channels.findChannel(recipe.triggerChannelId);
        Channel action = Channels.findChannel(recipe.actionChannelId);
        // Both modes need the action colour. The trigger colour is looked up only for the if/then
        // case.
        int actionColor = AppUtils.channelColorWithDefault(action, getContext());
        // For DO apps no trigger icon is shown, only the action's icon and colour.
        if (AppUtils.isDoAppId(recipe.triggerChannelId)) {
            showDo(action.variantImageUrl, actionColor);
        } else {
            showIfThen(trigger.variantImageUrl, AppUtils.channelColorWithDefault(trigger, getContext()),
                    action.variantImageUrl, actionColor);
        }
        // Subclasses get the action channel's raw brandColor string, not the colour resolved with
        // a default, plus the favourite count.
        bindNameAndColor(action.brandColor, recipe.favorited);
    }

    protected void showIfThen(String trigger, int triggerColor, String action, int actionColor) {
        applyIconsAndColors(trigger, triggerColor, action, actionColor);
    }

    /** Layouts without a "do" block show the action in both halves. */
    protected void showDo(String action, int color) {
        applyIconsAndColors(action, color, action, color);
    }

    /**
     * Does nothing here; subclasses draw the icons and colours.
     */
    protected void applyIconsAndColors(String triggerIconUrl, int triggerColor, String actionIconUrl,
                                       int actionColor) {
    }

    protected void bindNameAndColor(String color, int favoritedCount) {
    }
}
