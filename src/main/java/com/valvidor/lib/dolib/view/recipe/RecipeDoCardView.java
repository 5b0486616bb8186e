/*
 * Card that shows one recipe: a name, a channel icon and an optional edit icon, inflated from a
 * layout and colored after the recipe's action channel. Construction runs in a fixed order: the
 * DoCardView constructor calls the overridden init, which inflates the layout into this view;
 * readAttributes then reads the shadow, edit and icon-size attributes; bindViews finds the
 * children, sizes the icon and builds the rounded backgrounds. setSharedRecipe sets the name,
 * starts the icon load and passes the channel to setChannel, which recolors the backgrounds,
 * installs a foreground and shows or hides the edit icon. setForegroundEnabled removes and
 * restores that foreground.
 */
package com.valvidor.lib.dolib.view.recipe;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.Styleables;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.SharedRecipe;
import com.valvidor.lib.views.AutoResizeTextView;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.ForegroundLinearLayout;
import com.valvidor.lib.views.ForegroundStyle;

public class RecipeDoCardView extends DoCardView {

    protected ImageView channelIconView;
    protected AutoResizeTextView nameView;
    protected ImageView doTextImageView;
    protected ImageView editIconView;
    protected ForegroundLinearLayout sectionIcons;
    protected ForegroundLinearLayout sectionDescription;

    /**
     * Read only by setChannel, so a change through setShowEdit shows on the next setChannel call.
     */
    private boolean showEdit;
    private String cardName;
    private int channelColor;
    /**
     * Pixel size applied to both sides of the channel icon in bindViews; defaults to the
     * recipe_do_card_icon_size dimension.
     */
    private int iconSize;

    private ShapeDrawable cardBackground;
    private ShapeDrawable descriptionBackground;
    private ShapeDrawable foregroundDrawable;

    /**
     * Foreground taken off by setForegroundEnabled(false), put back when it is enabled again.
     */
    private Drawable savedForeground;

    public RecipeDoCardView(Context context) {
        this(context, null);
    }

    public RecipeDoCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeDoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        // super runs init, which inflates the children; readAttributes must come before bindViews,
        // which sizes the icon from iconSize.
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        bindViews();
    }

    protected void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only defStyleAttr is passed, with no default style resource; the array is recycled once
        // the three values are read.
        final TypedArray t = context.obtainStyledAttributes(attrs, Styleables.RecipeDoCardView, defStyleAttr, 0);

        // Elevation is applied unless the attribute is set to false.
        if (t.getBoolean(Styleables.RecipeDoCardView_showShadow, true)) {
            applyShadow();
        }
        showEdit = t.getBoolean(Styleables.RecipeDoCardView_showEdit, false);
        iconSize = t.getDimensionPixelSize(Styleables.RecipeDoCardView_iconSize, getResources().getDimensionPixelSize(Dimens.recipe_do_card_icon_size));

        t.recycle();
    }

    @Override
    protected void init() {
        // Runs inside the super constructor; these fields have no initializers, so the values set
        // here are not reset when this class's construction continues.
        cardName = "";
        channelColor = 0xffffffff;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClipChildren(false);
        // Attaches the inflated children to this view, which bindViews relies on when it looks
        // them up.
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_do_card_recipe, this, true);

        // Called last, so the outline clip from DoCardView is set after this card's own setup.
        super.init();
    }

    private void bindViews() {
        sectionIcons = (ForegroundLinearLayout) findViewById(ResourceIds.section_icons);
        sectionDescription = (ForegroundLinearLayout) findViewById(ResourceIds.section_description);

        channelIconView = (ImageView) findViewById(ResourceIds.do_card_channel_icon);
        // Reuses the layout params from the inflated layout and makes the icon a square of
        // iconSize.
        ViewGroup.LayoutParams iconLp = channelIconView.getLayoutParams();
        iconLp.width = iconSize;
        iconLp.height = iconSize;
        channelIconView.setLayoutParams(iconLp);

        nameView = (AutoResizeTextView) findViewById(ResourceIds.do_card_name);
        nameView.setTextDimenSizes(new int[] {
                Dimens.do_card_text_size_large,
                Dimens.do_card_text_size_med,
                Dimens.do_card_text_size_small,
                Dimens.do_card_text_size_xsmall
        });

        doTextImageView = (ImageView) findViewById(ResourceIds.do_text);
        editIconView = (ImageView) findViewById(ResourceIds.overlay_list_item_edit);

        // One corner radius is shared by the card, its foreground shape and the description
        // section; the card and description start black until setChannel recolors them.
        final int cornerRadius = getResources().getDimensionPixelSize(Dimens.do_card_corner_radius);
        cardBackground = ColorUtils.roundedRect(cornerRadius, Color.BLACK);
        foregroundDrawable = ColorUtils.roundedRect(cornerRadius, Color.BLACK);

        // Round only the outer corners of the description section, mirrored for RTL layouts.
        if (!ColorUtils.isRtl(this)) {
            descriptionBackground = ColorUtils.roundedRectWithRadii(0, cornerRadius, cornerRadius, 0, Color.BLACK);
        } else {
            descriptionBackground = ColorUtils.roundedRectWithRadii(cornerRadius, 0, 0, cornerRadius, Color.BLACK);
        }
        // Backgrounds are set now so the shapes show before any channel is bound.
        ColorUtils.setBackgroundCompat(this, cardBackground);
        ColorUtils.setBackgroundCompat(sectionDescription, descriptionBackground);

    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public void setSharedRecipe(SharedRecipe sharedRecipe) {
        // The channel is looked up by the recipe's action channel id, and its icon load starts
        // before setChannel recolors the card.
        setCardName(sharedRecipe.name);

        final Channel channel = Channels.findChannel(sharedRecipe.actionChannelId);
        ImageLoader.load(getContext(), getChannelIconView(), channel.variantImageUrl);

        setChannel(channel);
    }

    public void setChannel(Channel channel) {
        channelColor = AppUtils.channelColorWithDefault(channel.brandColor, getContext());

        // Changes the color on the drawable's own paint and sets it as background again so the
        // view picks up the new color.
        cardBackground.getPaint().setColor(channelColor);
        ColorUtils.setBackgroundCompat(this, cardBackground);
        // A new foreground is built on every call, shaped by foregroundDrawable.
        setForeground(ColorUtils.createForeground(getContext(), 0xffffffff, ForegroundStyle.NONE, 100, foregroundDrawable));

        int descriptionColor = ColorResources.do_card_semi_transparent_black;
        // Without edit the icon is removed from layout and the name gets end padding of
        // do_card_recipe_name_padding_side; with edit the icon is shown and the padding is left as
        // it is.
        if (!showEdit) {
            editIconView.setVisibility(GONE);
            int paddingSide = getResources().getDimensionPixelSize(Dimens.do_card_recipe_name_padding_side);
            nameView.setPadding(0, 0, paddingSide, 0);
        } else {
            editIconView.setVisibility(VISIBLE);
        }
        // Only an exact match with opaque black (0xff000000) switches the description tint to
        // semi-transparent white; any other color keeps the semi-transparent black.
        if (channelColor == Color.BLACK) {
            descriptionColor = ColorResources.do_card_semi_transparent_white;
        }
        Resources resources = getResources();
        descriptionBackground.getPaint().setColor(resources.getColor(descriptionColor));
        ColorUtils.setBackgroundCompat(sectionDescription, descriptionBackground);
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
        nameView.setText(this.cardName);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyShadow() {
        // Called from readAttributes; below Lollipop no elevation is set.
        if (AppUtils.isLollipopOrLater()) {
            setElevation(getContext().getResources().getDimensionPixelSize(Dimens.do_card_shadow_elevation));
        }
    }

    public String getCardName() {
        return cardName;
    }

    public int getChannelColor() {
        return channelColor;
    }

    public ForegroundLinearLayout getSectionIcons() {
        return sectionIcons;
    }

    public ForegroundLinearLayout getSectionDescription() {
        return sectionDescription;
    }

    public AutoResizeTextView getNameView() {
        return nameView;
    }

    public ImageView getChannelIconView() {
        return channelIconView;
    }

    public ImageView getEditIconView() {
        return editIconView;
    }

    public ImageView getDoTextImageView() {
        return doTextImageView;
    }

    /**
     * Disabling stores the current foreground and clears it; enabling puts the stored one back.
     * Calls that don't change the state do nothing, and enabling before anything was stored sets
     * null.
     */
    public void setForegroundEnabled(boolean enabled) {
        if (enabled && getForeground() == null) {
            setForeground(savedForeground);
        } else if (!enabled && getForeground() != null) {
            savedForeground = getForeground();
            setForeground(null);
        }
    }
}
