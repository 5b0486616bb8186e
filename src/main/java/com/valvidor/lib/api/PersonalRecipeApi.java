/*
 * Reads and changes the user's personal recipes through PersonalRecipeService. Each toggle method
 * sets one flag on a fresh update request and routes it through updateRecipe, which sends it
 * asynchronously and reports to the listener. Fetch methods block, rethrow RetrofitError as
 * ApiException, and copy each recipe's trigger fields into a JSON string field before returning.
 * Sorting marks the sort as unsynced in AppPreferences before sending, and the synchronous variant
 * marks it synced once the call returns.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.api.object.RequestId;
import com.valvidor.lib.api.object.RequestUpdatePersonalRecipe;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.PersonalRecipe;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;

import se.emilsjolander.sprinkles.ModelList;

public class PersonalRecipeApi extends BaseApi {

	private final PersonalRecipeService personalRecipeService;

	public PersonalRecipeApi(Context context) {
		super(context);
		personalRecipeService = createAdapter().create(PersonalRecipeService.class);
	}

	public void enableRecipe(String recipeId, ResultListener<Void> resultListener) {
		updateRecipe(recipeId, new RequestUpdatePersonalRecipe(recipeId).setEnabled(true), resultListener);
	}

	public void disableRecipe(String recipeId, ResultListener<Void> resultListener) {
		updateRecipe(recipeId, new RequestUpdatePersonalRecipe(recipeId).setEnabled(false), resultListener);
	}

	public void enablePushNotifications(String recipeId, ResultListener<Void> resultListener) {
		updateRecipe(recipeId, new RequestUpdatePersonalRecipe(recipeId).setPushEnabled(true), resultListener);
	}

	public void disablePushNotifications(String recipeId, ResultListener<Void> resultListener) {
		updateRecipe(recipeId, new RequestUpdatePersonalRecipe(recipeId).setPushEnabled(false), resultListener);
	}

	public void tombstoneRecipe(String recipeId, ResultListener<Void> resultListener) {
		updateRecipe(recipeId, new RequestUpdatePersonalRecipe(recipeId).setTombstoned(true), resultListener);
	}

	/**
	 * The id is sent both in the path and, wrapped in a RequestId, in the body.
	 */
	public void checkRecipe(String recipeId, ResultListener<Void> resultListener) {
		RequestId request = new RequestId(recipeId);
		personalRecipeService.check(recipeId, request, new ResponseCallback<Void>(resultListener));
	}

	/**
	 * The flag is cleared first and set again only after the blocking request returns, so a failed
	 * request, which throws, leaves it false.
	 */
	public void sortRecipesSynchronous(List<String> recipeIds, Context context) {
		AppPreferences.setSortSynced(context, false);
		personalRecipeService.sortSynchronous(new RequestRecipeIds(recipeIds));
		AppPreferences.setSortSynced(context, true);
	}

	/**
	 * This method only clears the flag. PersonalRecipeCallback, which is given this API, the
	 * context and the caller's callback, receives the response.
	 */
	public void sortRecipes(List<String> recipeIds, Callback<Void> callback, Context context) {
		AppPreferences.setSortSynced(context, false);
		personalRecipeService.sort(new RequestRecipeIds(recipeIds), new PersonalRecipeCallback(this, context, callback));
	}

	/**
	 * All five toggle methods funnel through here. The recipe id goes in the path, and the request
	 * body was built with the same id.
	 */
	private void updateRecipe(String recipeId, RequestUpdatePersonalRecipe requestPersonalRecipe, ResultListener<Void> resultListener) {
		personalRecipeService.update(recipeId, requestPersonalRecipe, new ResponseCallback<Void>(resultListener));
	}

	public PersonalRecipe fetchPersonalRecipe(String recipeId) {
		try {
			PersonalRecipe recipe = personalRecipeService.fetchPersonalRecipe(recipeId);
			// Passing null makes fillTriggerFieldsString create its own Gson for this one recipe.
			fillTriggerFieldsString(recipe, null);
			return recipe;
		} catch (RetrofitError e) {
			throw new ApiException(e);
		}
	}

	public ModelList<PersonalRecipe> fetchPersonalRecipes() {
		try {
			ModelList<PersonalRecipe> recipes = personalRecipeService.fetchPersonalRecipes();
			fillTriggerFields(recipes);
			return recipes;
		} catch (RetrofitError e) {
			throw new ApiException(e);
		}
	}

	public ModelList<PersonalRecipe> fetchPersonalRecipesByTriggerChannel(String channelId) {
		try {
			ModelList<PersonalRecipe> recipes = personalRecipeService.fetchPersonalRecipesWithTriggerChannel(channelId);
			fillTriggerFields(recipes);
			return recipes;
		} catch (RetrofitError e) {
			throw new ApiException(e);
		}
	}

	/**
	 * One Gson instance is shared across the whole list instead of creating one per recipe.
	 */
	private void fillTriggerFields(ModelList<PersonalRecipe> recipes) {
		Gson gson = new Gson();
		for (PersonalRecipe recipe : recipes) {
			fillTriggerFieldsString(recipe, gson);
		}
	}

	private void fillTriggerFieldsString(PersonalRecipe recipe, Gson g) {
		if (g == null) {
			g = new Gson();
		}
		// Recipes whose triggerFields is null keep their triggerFieldsString unchanged.
		if (recipe.triggerFields != null) {
			recipe.triggerFieldsString = g.toJson(recipe.triggerFields);
		}
	}
}
