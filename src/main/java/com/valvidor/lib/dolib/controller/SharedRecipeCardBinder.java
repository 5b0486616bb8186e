/*
 * Binds a shared recipe onto a RecipeDoCardView. The constructor caches the card's sub-views for
 * subclasses. bindSharedRecipe sets the card name, then looks up the action channel by id and,
 * when one is found, loads its standard icon and sets the channel on the card. Unlike
 * RecipeCardBinder, it has no edit, name or direct-channel setters.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;
import android.widget.ImageView;

import com.valvidor.lib.database.Channels;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.SharedRecipe;
import com.valvidor.lib.views.AutoResizeTextView;
import com.valvidor.lib.views.ForegroundLinearLayout;

public class SharedRecipeCardBinder {

  protected final RecipeDoCardView cardView;

  protected final ForegroundLinearLayout sectionIcons;
  protected final ForegroundLinearLayout sectionDescription;
  protected final AutoResizeTextView nameView;
  protected final ImageView channelIconView;
  protected final ImageView editIconView;
  protected final ImageView doTextImageView;

  public SharedRecipeCardBinder(RecipeDoCardView cardView) {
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

  public void setOnCardClickListener(View.OnClickListener listener) {
    cardView.setOnClickListener(listener);
  }

  public int getChannelColor() {
    return cardView.getChannelColor();
  }

  public void bindSharedRecipe(SharedRecipe recipe) {
    bindSharedRecipeFields(recipe);
  }

  protected final void bindSharedRecipeFields(SharedRecipe recipe) {
    setCardName(recipe.name);
    // The action channel id takes the non-expanded path, so the standard image is used.
    bindChannelId(recipe.actionChannelId);
  }

  protected final void setCardName(String name) {
    cardView.setCardName(name);
  }

  protected final void bindChannelId(String channelId) {
    bindChannelName(channelId, false);
  }

  /**
   * If the lookup returns null, bindChannelView changes nothing on the card.
   */
  protected final void bindChannelName(String channelId, boolean expandedView) {
    bindChannelView(Channels.findChannel(channelId), expandedView);
  }

  protected final void bindChannelView(Channel channel, boolean expandedView) {
    // A null channel leaves the card's previous icon and channel in place.
    if (channel != null) {
      ImageLoader.load(cardView.getContext(), cardView.getChannelIconView(),
          expandedView ? channel.largeVariantImageUrl : channel.variantImageUrl);
      cardView.setChannel(channel);
    }
  }
}
