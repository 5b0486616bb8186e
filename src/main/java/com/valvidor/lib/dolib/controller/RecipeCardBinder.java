/*
 * Binds recipe data onto a RecipeDoCardView: the constructor caches the card's sub-views, and the
 * public setters pass names, click listeners and channels on to the card. Shared and personal
 * recipes both go through setCardName first and then resolve their action channel, either by id
 * through Channels.findChannel or given directly, before bindChannelView loads the icon and sets
 * the channel on the card. Subclasses reuse the protected final helpers and the cached views.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;
import android.widget.ImageView;

import com.valvidor.lib.database.Channels;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.SharedRecipe;
import com.valvidor.lib.views.AutoResizeTextView;
import com.valvidor.lib.views.ForegroundLinearLayout;

public class RecipeCardBinder {

  protected final RecipeDoCardView cardView;

  protected final ForegroundLinearLayout sectionIcons;
  protected final ForegroundLinearLayout sectionDescription;
  protected final AutoResizeTextView nameView;
  protected final ImageView channelIconView;
  protected final ImageView editIconView;
  protected final ImageView doTextImageView;

  /**
   * Each sub-view is fetched from the card once here and kept in a final field that subclasses can
   * use.
   */
  public RecipeCardBinder(RecipeDoCardView cardView) {
    this.cardView = cardView;
    this.sectionIcons = this.cardView.getSectionIcons();
    this.sectionDescription = this.cardView.getSectionDescription();
    this.nameView = this.cardView.getNameView();
    this.channelIconView = this.cardView.getChannelIconView();
    this.editIconView = this.cardView.getEditIconView();
    this.doTextImageView = this.cardView.getDoTextImageView();
  }

  public View getView() {
    return cardView;
  }

  public void setEditVisible(boolean editable) {
    cardView.setShowEdit(editable);
  }

  public void setOnCardClickListener(View.OnClickListener listener) {
    cardView.setOnClickListener(listener);
  }

  public void setOnEditClickListener(View.OnClickListener listener) {
    editIconView.setOnClickListener(listener);
  }

  public void setName(String name) {
    setCardName(name);
  }

  public int getChannelColor() {
    return cardView.getChannelColor();
  }

  public void bindSharedRecipe(SharedRecipe recipe) {
    bindSharedRecipeFields(recipe);
  }

  protected final void bindSharedRecipeFields(SharedRecipe recipe) {
    setCardName(recipe.name);
    bindChannelId(recipe.actionChannelId);
  }

  public void setChannelId(String actionChannelId) {
    bindChannelId(actionChannelId);
  }

  public void setChannel(Channel channel) {
    bindChannel(channel);
  }

  /**
   * expandedView picks the channel's large image instead of the standard one.
   */
  protected final void bindPersonalRecipe(PersonalRecipe record, boolean expandedView) {
    setCardName(record.name);
    bindChannelName(record.actionChannelId, expandedView);
  }

  protected final void setCardName(String name) {
    cardView.setCardName(name);
  }

  /**
   * This path always uses the standard image, never the large one.
   */
  protected final void bindChannelId(String channelId) {
    bindChannelName(channelId, false);
  }

  /**
   * If the lookup returns null, bindChannelView changes nothing on the card.
   */
  protected final void bindChannelName(String channelId, boolean expandedview) {
    bindChannelView(Channels.findChannel(channelId), expandedview);
  }

  protected final void bindChannel(Channel channel) {
    bindChannelView(channel, false);
  }

  /**
   * A null channel is ignored, so the card keeps whatever icon and channel it showed before.
   */
  protected final void bindChannelView(Channel channel, boolean expandedView) {
    if (channel != null) {
      ImageLoader.load(cardView.getContext(), cardView.getChannelIconView(),
          expandedView ? channel.largeVariantImageUrl : channel.variantImageUrl);
      cardView.setChannel(channel);
    }
  }
}
