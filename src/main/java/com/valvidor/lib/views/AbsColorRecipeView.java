package com.valvidor.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.ColorRes;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.PersonalRecipe;

/**
 * A personal recipe as coloured trigger and action halves (if/then), or, where the layout has a
 * "do" block, as that block for recipes of the DO apps. Disabled recipes are grey.
 */
public abstract class AbsColorRecipeView extends FrameLayout {

    protected View ifThenContainerView;
    protected ImageView ifThenTriggerIconView;
    protected ImageView ifThenActionIconView;
    protected View doContainerView;
    protected ImageView doActionIconView;
    protected ImageView doAppIconView;

    private boolean usePlaceHolderImage = true;
    private int triggerColor;
    private int actionColor;

    public AbsColorRecipeView(Context context) {
        this(context, null);
    }

    public AbsColorRecipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated and its views found before applyAttributes runs.
     */
    public AbsColorRecipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is attached to this view, so the ids below are looked up inside what was just
        // inflated.
        LayoutInflater.from(context).inflate(getLayout(), this, true);
        ifThenContainerView = findViewById(getIfThenContainer());
        ifThenTriggerIconView = (ImageView) findViewById(getIfThenTriggerIcon());
        ifThenActionIconView = (ImageView) findViewById(getIfThenActionIcon());
        // With the default NO_ID, findViewById returns null, so doContainerView stays null. Every
        // later use checks for that.
        doContainerView = findViewById(getDoContainer());
        doActionIconView = (ImageView) findViewById(getDoActionIcon());
        doAppIconView = (ImageView) findViewById(getDoAppIcon());
        applyAttributes(attrs);
    }

    protected abstract int getLayout();

    protected abstract int getIfThenContainer();

    protected abstract int getIfThenTriggerIcon();

    protected abstract int getIfThenActionIcon();

    protected abstract void applyAttributes(AttributeSet attrs);

    /** Layouts without a "do" block keep NO_ID here. */
    protected int getDoContainer() {
        return NO_ID;
    }

    protected int getDoActionIcon() {
        return NO_ID;
    }

    protected int getDoAppIcon() {
        return NO_ID;
    }

    /**
     * Colours the halves; by default through setIfThenColors and setDoColor.
     */
    protected void applyColors(int bg, int trigger, int action) {
        // setIfThenColors takes the trigger first and the background second, the reverse of this
        // method's own parameter order.
        setIfThenColors(trigger, bg, action);
        if (doContainerView != null) {
            setDoColor(action);
        }
    }

    protected void setIfThenColors(int trigger, int ifThenBackground, int action) {
    }

    protected void setDoColor(int color) {
    }

    /**
     * With placeholders on, an icon is cleared while its image loads, so a reused view shows no
     * icon of an earlier recipe.
     */
    public void setUsePlaceHolderImage(boolean usePlaceHolderImage) {
        this.usePlaceHolderImage = usePlaceHolderImage;
    }

    /**
     * The recipe and its channels must be stored locally.
     */
    public void bind(String recipeId, boolean enabled) {
        PersonalRecipe recipe = PersonalRecipeDao.getRecipe(recipeId);
        Channel trigger = Channels.findChannel(recipe.triggerChannelId);
        Channel action = Channels.findChannel(recipe.actionChannelId);
        // The colours are kept so that enable can reapply them later without looking up the
        // channels again.
        triggerColor = AppUtils.channelColorWithDefault(trigger, getContext());
        actionColor = AppUtils.channelColorWithDefault(action, getContext());

        // The do block is used only when the layout has one and the trigger is a DO app. Its app
        // icon then comes from the trigger channel.
        if (doContainerView != null && AppUtils.isDoAppId(recipe.triggerChannelId)) {
            ifThenContainerView.setVisibility(GONE);
            doContainerView.setVisibility(VISIBLE);
            loadIcon(doActionIconView, action);
            loadIcon(doAppIconView, trigger);
        } else {
            // Hides a do block that an earlier bind of a reused view left visible.
            if (doContainerView != null) {
                doContainerView.setVisibility(GONE);
            }
            ifThenContainerView.setVisibility(VISIBLE);
            loadIcon(ifThenTriggerIconView, trigger);
            loadIcon(ifThenActionIconView, action);
        }

        if (enabled) {
            enable();
        } else {
            disable();
        }
    }

    private void loadIcon(ImageView iconView, Channel channel) {
        // Without the placeholder, the previous image stays until the new one arrives.
        if (usePlaceHolderImage) {
            iconView.setImageDrawable(null);
        }
        ImageLoader.load(getContext(), iconView, channel.variantImageUrl);
    }

    /** The background takes the trigger channel's colour. */
    public void enable() {
        applyColors(triggerColor, triggerColor, actionColor);
    }

    public void disable() {
        // Disabled means a grey background, with both halves in the same card grey.
        int cards = getResources().getColor(ColorRes.recipe_view_disabled_cards);
        applyColors(getResources().getColor(ColorRes.recipe_view_disabled_background), cards, cards);
    }
}
