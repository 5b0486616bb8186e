/*
 * Retrofit interface for personal recipes. It lists all recipes or those for one trigger channel,
 * fetches a single recipe either blocking or with a callback, updates with PUT, checks one recipe,
 * and posts a new order. Blocking fetches return the parsed body, while sortSynchronous returns
 * the raw Response.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.api.object.RequestId;
import com.valvidor.lib.api.object.RequestUpdatePersonalRecipe;
import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.object.PersonalRecipe;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import se.emilsjolander.sprinkles.ModelList;

interface PersonalRecipeService {

	@GET("/personal_recipes")
	ModelList<PersonalRecipe> fetchPersonalRecipes();

	/**
	 * Same path as fetchPersonalRecipes, narrowed by a trigger_channel_id query.
	 */
	@GET("/personal_recipes")
	ModelList<PersonalRecipe> fetchPersonalRecipesWithTriggerChannel(@Query("trigger_channel_id") String channelId);

	@GET("/personal_recipes/{recipe_id}")
	PersonalRecipe fetchPersonalRecipe(@Path("recipe_id") String recipeId);

	@GET("/personal_recipes/{recipe_id}")
	void fetchPersonalRecipe(@Path("recipe_id") String recipeId, ResponseCallback<PersonalRecipe> cb);

	@PUT("/personal_recipes/{recipe_id}")
	void update(@Path("recipe_id") String recipeId, @Body RequestUpdatePersonalRecipe recipe, ResponseCallback<Void> listener);

	@POST("/personal_recipes/check/{recipe_id}")
	void check(@Path("recipe_id") String recipeId, @Body RequestId requestId, ResponseCallback<Void> listener);

	/**
	 * Same endpoint as sort below; this form blocks and returns the raw Response, whose body its
	 * caller ignores.
	 */
	@POST("/personal_recipes/sort")
	Response sortSynchronous(@Body RequestRecipeIds requestRecipeIds);

	@POST("/personal_recipes/sort")
	void sort(@Body RequestRecipeIds requestRecipeIds, Callback<Void> callback);

}
