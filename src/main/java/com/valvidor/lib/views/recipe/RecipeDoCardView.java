/*
 * Channel-coloured recipe card whose content is inflated from a layout and whose three rounded
 * backgrounds are built in code. Construction runs in a fixed order: the superclass constructor
 * calls init(), which inflates the children, then readAttributes reads showEdit and iconSize, then
 * bindViews looks up the children, sizes the channel icon and installs the backgrounds. setChannel
 * later recolours the card and its description section from the channel's brand colour and applies
 * the showEdit choice, and the getters hand the child views to callers to fill in.
 */
package com.valvidor.lib.views.recipe;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvidor.lib.Colors;
import com.valvidor.lib.Dimens;
import com.valvidor.lib.Ids;
import com.valvidor.lib.Layouts;
import com.valvidor.lib.Styleables;
import com.valvidor.lib.ColorUtils;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.views.AutoResizeTextView;
import com.valvidor.lib.views.ForegroundLinearLayout;
import com.valvidor.lib.views.ForegroundType;
import com.valvidor.lib.views.ViewUtils;

public class RecipeDoCardView extends DoCardView {

  protected ForegroundLinearLayout sectionIcons, sectionDescription;
  protected AutoResizeTextView nameView;
  protected ImageView channelIconView, editIconView, doTextView;
  // Since background of the do card view is special cased due to card corner radius,
  // we create those shapes here, set them into the view during in setChannel and
  // update the color when needed.
  private ShapeDrawable cornerBackground, channelBackground, sectionBackground;
  /**
   * Comes from attributes and setShowEdit, but only takes effect when setChannel runs.
   */
  private boolean showEdit;
  private int iconSize;
  /**
   * Both are set in init() during the superclass constructor; they have no initializers, so those
   * values survive.
   */
  private String cardName;
  private int channelColor;

  /**
   * The one- and two-argument constructors funnel into the three-argument one with null attributes
   * and style 0.
   */
  public RecipeDoCardView(Context context) {
    this(context, null);
  }

  public RecipeDoCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecipeDoCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // readAttributes must precede bindViews because the channel icon is sized from iconSize.
    readAttributes(context, attrs, defStyle);
    bindViews();
  }

  /**
   * When a value is absent, showEdit is false and iconSize falls back to the
   * recipe_do_card_icon_size dimension in pixels; the TypedArray is recycled after both reads.
   */
  protected void readAttributes(Context context, AttributeSet attrs, int defStyle) {
    TypedArray attributes = context.
        obtainStyledAttributes(attrs, Styleables.RecipeDoCardView, defStyle, 0);
    showEdit = attributes.getBoolean(Styleables.RecipeDoCardView_showEdit, false);
    iconSize = attributes.getDimensionPixelSize(Styleables.RecipeDoCardView_iconSize,
        getResources().getDimensionPixelSize(Dimens.recipe_do_card_icon_size));
    attributes.recycle();
  }

  @Override
  protected void init() {
    // Runs before readAttributes and bindViews, so it must not use iconSize or the child view
    // fields, which are still unset here.
    cardName = "";
    channelColor = Color.WHITE;
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    setClipChildren(false);

    // Attaching adds the inflated children directly to this card, where bindViews then finds them
    // by id.
    LayoutInflater.from(getContext()).inflate(Layouts.view_do_card_recipe, this, true);
    super.init();
  }

  private void bindViews() {
    sectionIcons = (ForegroundLinearLayout) findViewById(Ids.section_icons);
    sectionDescription = (ForegroundLinearLayout) findViewById(Ids.section_description);
    channelIconView = (ImageView) findViewById(Ids.do_card_channel_icon);
    // The inflated width and height are replaced by iconSize, so a 48-pixel iconSize makes the
    // icon 48 by 48.
    ViewGroup.LayoutParams params = channelIconView.getLayoutParams();
    params.width = iconSize;
    params.height = iconSize;
    channelIconView.setLayoutParams(params);

    nameView = (AutoResizeTextView) findViewById(Ids.do_card_name);
    // The name view gets four text size dimensions, from large down to extra-small, to choose
    // between.
    nameView.setTextDimenSizes(new int[] {
        Dimens.do_card_text_size_large,
        Dimens.do_card_text_size_med,
        Dimens.do_card_text_size_small,
        Dimens.do_card_text_size_xsmall,
    });
    doTextView = (ImageView) findViewById(Ids.do_text);

    editIconView = (ImageView) findViewById(Ids.overlay_list_item_edit);

    // All three shapes start black with the card corner radius; setChannel recolours two of them
    // through their paints.
    int radius = getResources().getDimensionPixelSize(Dimens.do_card_corner_radius);
    channelBackground = ViewUtils.createRoundRect(radius, Color.BLACK);
    cornerBackground = ViewUtils.createRoundRect(radius, Color.BLACK);
    // The description section rounds only two corners, and the pair is mirrored for right-to-left
    // layouts.
    if (!ViewUtils.isRtl(this)) {
        sectionBackground = ViewUtils.createRoundRect(0.0F, radius, radius, 0.0F, Color.BLACK);
    } else {
        sectionBackground = ViewUtils.createRoundRect(radius, 0.0F, 0.0F, radius, Color.BLACK);
    }

    ViewUtils.setBackground(this, channelBackground);
    ViewUtils.setBackground(sectionDescription, sectionBackground);
  }

  public void setShowEdit(boolean showEdit) {
    // Stores the flag only; the edit icon and name padding change at the next setChannel call.
    this.showEdit = showEdit;
  }

  public void setChannel(Channel channel) {
    // The parsed brandColor is both the card colour and the value getChannelColor returns.
    channelColor = ColorUtils.parseColor(channel.brandColor);

    channelBackground.getPaint().setColor(channelColor);
    ViewUtils.setBackground(this, channelBackground);

    // A new foreground is created on each call from white and cornerBackground, whose paint is
    // never recoloured.
    setForeground(ViewUtils.createForeground(getContext(), Color.WHITE, ForegroundType.NONE, 100, cornerBackground));

    // When the edit icon is hidden the name gets right padding instead; when it is shown, the
    // name's padding is left as it was.
    if (!showEdit) {
      editIconView.setVisibility(GONE);
      int nameViewPaddingRight = getResources().getDimensionPixelSize(Dimens.do_card_recipe_name_padding_side);
      nameView.setPadding(0, 0, nameViewPaddingRight, 0);
    } else {
      editIconView.setVisibility(VISIBLE);
    }

    Resources resources = getResources();
    // Only an exactly black channel colour gets the semi-transparent white section; every other
    // colour, white included, gets semi-transparent black.
    int itemBackgroundRes = channelColor == Color.BLACK
        ? Colors.do_card_semi_transparent_white : Colors.do_card_semi_transparent_black;
    sectionBackground.getPaint().setColor(resources.getColor(itemBackgroundRes));
    ViewUtils.setBackground(sectionDescription, sectionBackground);
  }

  public void setCardName(String name) {
    // Kept separately so getCardName returns the exact string passed in; init starts it as an
    // empty string.
    cardName = name;
    nameView.setText(cardName);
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
    return doTextView;
  }
}
