/*
 * Retrofit callback that wraps an optional caller callback: on success it marks the sort as synced
 * in AppPreferences and then forwards, on failure it only forwards and leaves the flag as it was.
 * A null wrapped callback is allowed.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.valvidor.lib.AppPreferences;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PersonalRecipeCallback implements Callback<Void> {
  final PersonalRecipeApi api;
  final Callback<Void> callback;
  final Context context;

  PersonalRecipeCallback(PersonalRecipeApi api, Context context, Callback<Void> callback) {
    this.api = api;
    this.context = context;
    this.callback = callback;
  }

  @Override public void success(Void aVoid, Response response) {
    handleSuccess(aVoid, response);
  }

  public void handleSuccess(Void aVoid, Response response) {
    AppPreferences.setSortSynced(context, true);
    if (callback != null) {
      callback.success(aVoid, response);
    }
  }

  @Override public void failure(RetrofitError error) {
    if (callback != null) {
      callback.failure(error);
    }
  }
}
