/*
 * Handles the edit control on a personal recipe card: on tap it looks up the card's channel by id,
 * resolves its brand colour against the card view's context with a default fallback, and passes
 * the recipe id and that colour to the adapter's RecipeActionListener.
 */
package com.valvidor.lib.dolib.cards;

import android.view.View;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.dolib.controller.RecipeDoCardController;
import com.valvidor.lib.object.Channel;

class ChannelInfoClickListener implements View.OnClickListener {

	final PersonalRecipeAdapter adapter;
	final String channelId, recipeId;
	final RecipeDoCardController controller;

	ChannelInfoClickListener(PersonalRecipeAdapter adapter, String channelId,
			String recipeId, RecipeDoCardController controller) {
		this.adapter = adapter;
		this.channelId = channelId;
		this.recipeId = recipeId;
		this.controller = controller;
	}

	@Override public void onClick(View v) {
		Channel channel = Channels.findChannel(channelId);
		adapter.addListener.onRecipeChosenAt(recipeId,
				AppUtils.parseColorWithDefault(
						channel.brandColor, controller.getView().getContext()));
	}
}
