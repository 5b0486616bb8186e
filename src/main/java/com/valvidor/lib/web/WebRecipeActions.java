package com.valvidor.lib.web;

import android.content.Context;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.StepType;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.web.bridge.CoreWebCallback;
import com.valvidor.lib.web.object.NewRecipeInfo;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import se.emilsjolander.sprinkles.Query;

public class WebRecipeActions {

	public static HybridView loadPath(final HybridView hybridView, final CoreWebCallback callback, final String path) {
		try {
			final String authorizedUrl = buildAbsoluteUrl(hybridView.getContext(), path);
			hybridView.setCallback(callback);
			hybridView.loadUrl(authorizedUrl);
		}
		catch (MalformedURLException e) {
			Logger.logException(e);
			return null;
		}

		return hybridView;
	}

	public static void loadChannelActivation(final HybridView hybridView, final CoreWebCallback callback, final String channelIdent) {
		try {
			String path = "/appviews/channels/" + channelIdent + "/activate";
			final String authorizedUrl = buildAbsoluteUrl(hybridView.getContext(), path);

			hybridView.setCallback(callback);
			hybridView.loadUrl(authorizedUrl);
		}
		catch (MalformedURLException e) {
			Logger.logException(e);
		}
	}

	public static void loadProfile(final HybridView hybridView, final CoreWebCallback callback) {
		try {
			final String authorizedUrl = buildAbsoluteUrl(hybridView.getContext(), "/appviews/profile");

			hybridView.setCallback(callback);
			hybridView.loadUrl(authorizedUrl);
		}
		catch (MalformedURLException e) {
			Logger.logException(e);
		}
	}

	public static void loadOtherUserProfile(final HybridView hybridView, final String userUrlId, final CoreWebCallback callback) {
		try {
			final String urlPath = "/appviews/other_user_profile/" + userUrlId;
			final String authorizedUrl = buildAbsoluteUrl(hybridView.getContext(), urlPath);

			hybridView.setCallback(callback);
			hybridView.loadUrl(authorizedUrl);
		}
		catch (MalformedURLException e) {
			Logger.logException(e);
		}
	}

	public static void loadSharedRecipe(final HybridView hybridView, final CoreWebCallback callback, final String sharedRecipeIdent, final String traceHeaders) {
		try {
			final String activationUrl = buildSharedRecipeUrl(hybridView.getContext(), sharedRecipeIdent, traceHeaders);

			hybridView.setCallback(callback);
			hybridView.loadUrl(activationUrl);
		}
		catch (MalformedURLException e) {
			Logger.logException(e);
		}
	}

    public static void loadActionSelection(final HybridView hybridView, final CoreWebCallback callback, final String triggerChannelIdent, final String triggerIdent, final String triggerFields) {
        try {
            final String activationUrl = buildRecipePartUrl(hybridView.getContext(), StepType.ACTION, triggerChannelIdent, triggerIdent, triggerFields);

            hybridView.setCallback(callback);
            hybridView.loadUrl(activationUrl);
        }
        catch (MalformedURLException e) {
            Logger.logException(e);
        }
    }

    public static void loadActionSelectionWithoutCallback(final HybridView hybridView, final String triggerChannelIdent, final String triggerIdent, final String triggerFields) {
        try {
            final String activationUrl = buildRecipePartUrl(hybridView.getContext(), StepType.ACTION, triggerChannelIdent, triggerIdent, triggerFields);
            hybridView.loadUrl(activationUrl);
        }
        catch (MalformedURLException e) {
            Logger.logException(e);
        }
    }

	public static void loadTriggerSelectionWithoutCallback(final HybridView hybridView, final String triggerChannelIdent) {
		try {
			final String activationUrl = buildRecipePartUrl(hybridView.getContext(), StepType.TRIGGER, triggerChannelIdent, null, null);
			hybridView.loadUrl(activationUrl);
		}
		catch (MalformedURLException e) {
			Logger.logException(e);
		}
	}

	public static void loadPersonalRecipeShare(final HybridView hybridView, final CoreWebCallback callback, final String recipeId) {
		try {
			final String activationUrl = buildPersonalRecipeUrl(hybridView.getContext(), recipeId, false, true);

			hybridView.setCallback(callback);
			hybridView.loadUrl(activationUrl);
		}
		catch (MalformedURLException e) {
			Logger.logException(e);
		}
	}

	public static void loadPersonalRecipeEdit(final HybridView hybridView, final CoreWebCallback callback, final String personalRecipeIdent) {
		try {
			final String activationUrl = buildPersonalRecipeUrl(hybridView.getContext(), personalRecipeIdent, true, false);

			hybridView.setCallback(callback);
			hybridView.loadUrl(activationUrl);
		}
		catch (MalformedURLException e) {
			Logger.logException(e);
		}
	}

	public static void loadTriggerSelection(final HybridView hybridView, final CoreWebCallback callback, final String needsChannelActivationIdentifier) {
		try {
			final String activationUrl = buildRecipePartUrl(hybridView.getContext(), StepType.TRIGGER, needsChannelActivationIdentifier, null, null);

			hybridView.setCallback(callback);
			hybridView.loadUrl(activationUrl);
		}
		catch (MalformedURLException e) {
			Logger.logException(e);
		}
	}

	public static HybridView createActionFieldsView(final Context context, final CoreWebCallback callback, final NewRecipeInfo newRecipeInfo) {
		return createNewRecipeView(context, "/appviews/prc/action_fields", callback, newRecipeInfo);
	}

	public static HybridView createNewRecipeView(final Context context, final String urlPath, final CoreWebCallback callback, final NewRecipeInfo newRecipeInfo) {
		if (newRecipeInfo.triggerId == null || newRecipeInfo.triggerChannelId == null || newRecipeInfo.actionId == null || newRecipeInfo.actionChannelId == null) {
			throw new RuntimeException("Missing new recipe information.");
		}

		String activationUrl = urlPath + "?triggerID=" + newRecipeInfo.triggerId + "&triggerChannelID=" + newRecipeInfo.triggerChannelId + "&actionID=" + newRecipeInfo.actionId + "&actionChannelID=" + newRecipeInfo.actionChannelId;
		try {
			if (newRecipeInfo.triggerFields != null) {
				activationUrl += "&triggerFields=" + URLEncoder.encode(newRecipeInfo.triggerFields, "utf-8");
			}
			if (newRecipeInfo.actionFields != null) {
				activationUrl += "&actionFields=" + URLEncoder.encode(newRecipeInfo.actionFields, "utf-8");
			}

			activationUrl = buildAbsoluteUrl(context, activationUrl);
			final HybridView hybridView = new HybridView(context);
			hybridView.setCallback(callback);
			hybridView.loadUrl(activationUrl);
			return hybridView;
		}
		catch (MalformedURLException e) {
			Logger.logException(e);
			return null;
		}
		catch (UnsupportedEncodingException e) {
			// Shouldn't reach here
			Logger.logException(e);
			return null;
		}
	}

	public static String buildSharedRecipeUrl(Context context, String sharedUrlIdent, String traceHeaders) throws MalformedURLException {
		StringBuilder pathBuilder = new StringBuilder();
		pathBuilder.append("/appviews/shared_recipes/").append(sharedUrlIdent);
		if (traceHeaders != null) {
			pathBuilder.append("?source=").append(traceHeaders);
		}
		return buildAbsoluteUrl(context, pathBuilder.toString());
	}

	public static String buildPersonalRecipeUrl(final Context context, final String userAccountIdent, final boolean editPath, final boolean sharePath) throws MalformedURLException {
		String urlPath = "/appviews/personal_recipes/" + userAccountIdent;
		if (editPath) {
			urlPath = urlPath + "/edit";
		}
		else if (sharePath) {
			urlPath = urlPath + "/share";
		}
		else {
			throw new IllegalStateException("Need to specify whether the personal recipe is to be edited or shared.");
		}

		return buildAbsoluteUrl(context, urlPath);
	}

	public static String buildRecipePartUrl(final Context context, final StepType recipePart, final String channelIdent, final String triggerIdent, final String triggerFields) throws MalformedURLException {
		final Channel channel = Query.one(Channel.class, "SELECT * FROM channel WHERE channel_id=?", channelIdent).get();
		final boolean activated = channel != null && channel.activated;

		try {
			String selectChannelPath;
			if (StepType.TRIGGER.equals(recipePart)) {
				selectChannelPath = "/appviews/prc/select_trigger?triggerChannelID=" + channelIdent;
			}
			else if (StepType.ACTION.equals(recipePart)) {
				selectChannelPath = "/appviews/prc/select_action?actionChannelID=" + channelIdent + "&triggerID=" + triggerIdent + "&browseExperiment=true";
				if (triggerFields != null && !triggerFields.equals("")) {
					selectChannelPath = selectChannelPath + "&triggerFields=" + URLEncoder.encode(triggerFields, "utf-8");
				}
			}
			else {
				throw new IllegalStateException("Recipe part " + recipePart + " is not valid.");
			}

			selectChannelPath = selectChannelPath + "&channelNeedsActivated=";
			if (activated) {
				selectChannelPath = selectChannelPath + "false";
			}
			else {
				selectChannelPath = selectChannelPath + "true";
			}

			return buildAbsoluteUrl(context, selectChannelPath);
		}
		catch (UnsupportedEncodingException e) {
			// Shouldn't reach here
			Logger.logException(e);
			return null;
		}
	}

	public static String buildAbsoluteUrl(final Context context, final String path) throws MalformedURLException {
		try {
			final String baseUrl = ConfigManager.getConfig(context).webUrl;
			String url = path;

			if (!(path.startsWith("http://") || path.startsWith("https://"))) {
				url = baseUrl + path;
			}

			if (new URL(url).getHost().equalsIgnoreCase(new URL(baseUrl).getHost())) {
				url = url + (url.contains("?") ? "&" : "?") + "access_token=" + AppPreferences.getAccessToken(context);
			}

			final String packageName = AppUtils.getAppPackageName(context);
			final String versionName = AppUtils.getAppVersionName(context);
			return url + (url.contains("?") ? "&" : "?") + "bundle_id=" + packageName + "&app_version=" + versionName;
		}
		catch (ResponseException e) {
			return null;
		}
	}
}
