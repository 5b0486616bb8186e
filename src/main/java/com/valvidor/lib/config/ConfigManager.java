package com.valvidor.lib.config;

import android.content.Context;
import android.widget.Toast;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.BuildType;
import com.valvidor.lib.errors.ResponseException;

public class ConfigManager {

	/**
	 * Initiates configurations. After the configurations have been set, they can be retrieved through {@link #getConfig(Context)}
	 *
	 * @param context         Current context.
	 * @param actionType      Action type.
	 * @param clientInfo      APP client info.
	 * @param googleAnalytics IFTTT Google Analytics tracking id.
	 * @param env             Environment.
	 * @param flags           Build flag.
	 * @param channel         Build channel.
	 */
	public static void initConfig(Context context, AppType actionType, ClientInfo clientInfo,
	                       String googleAnalytics, String env, int flags, BuildType channel) {
		// URLs and client credentials are still unset here; applyEnvironment fills them in before
		// the config is stored.
		Config config = new Config()
				.setActionType(actionType)
				.setGoogleAnalyticsId(googleAnalytics)
				.setClientKey(env)
				.setFlags(flags)
				.setChannel(channel);

		// Client info is saved too, so switchEnvironment can re-derive credentials later without
		// it being passed again.
		AppPreferences.setClientInfo(context, clientInfo);
		AppPreferences.setConfig(context, applyEnvironment(context, clientInfo, config));
	}

	/**
	 * Gets the configurations set by {@link #initConfig(Context, AppType, ClientInfo, String, String, int, BuildType)}. If it's not set,
	 * ResponseException will be thrown.
	 *
	 * @param context Current context.
	 * @return Config that's previously set.
	 * @throws ResponseException Thrown if configurations are not set.
	 */
	public static Config getConfig(Context context) throws ResponseException {
		Config config = AppPreferences.getConfig(context);

		if (config == null) {
			throw new ResponseException("No configurations have been set. Please call Config.initConfig first.");
		}
		return config;
	}

	private static Config applyEnvironment(Context context, ClientInfo clientInfo, Config baseConfig) {
		String apiUrl;
		String diaryUrl;
		String webUrl;
		String clientId;
		String clientSecret;

		// The environment comes from preferences, not from the env argument, which is stored only
		// as the client key.
		switch (AppPreferences.getEnvironment(context)) {
			case STAGING:
				apiUrl = "https://mobile-api-staging.valvidor.com";
				webUrl = "https://mobile-api-staging.valvidor.com";
				diaryUrl = "https://diary-staging.valvidor.com";
				clientId = clientInfo.getStagingClientId();
				clientSecret = clientInfo.getStagingClientSecret();
				break;
			// LOCAL takes credentials and hosts from preferences, and the API URL also serves as
			// the web URL.
			case LOCAL:
				clientId = AppPreferences.getLocalEnvClientKey(context);
				clientSecret = AppPreferences.getLocalEnvClientSecret(context);

				String host = ensureHttp(AppPreferences.getLocalEnvApiUrl(context));
				diaryUrl = ensureHttp(AppPreferences.getLocalEnvFeedUrl(context));

				webUrl = host;
				apiUrl = host;
				break;
			// Any environment other than STAGING or LOCAL gets production URLs and credentials.
			default:
				apiUrl = "https://mobile-api.valvidor.com";
				webUrl = "https://valvidor.com";
				diaryUrl = "https://diary.valvidor.com";
				clientId = clientInfo.getClientId();
				clientSecret = clientInfo.getClientSecret();
				break;
		}

		return baseConfig.setWebUrl(webUrl)
				.setApiUrl(apiUrl)
				.setDiaryUrl(diaryUrl)
				.setClientId(clientId)
				.setClientSecret(clientSecret);
	}

	private static String ensureHttp(String apiUrl) {
		if (apiUrl.startsWith("http://") || apiUrl.startsWith("https://")) {
			return apiUrl;
		} else {
			return "http://" + apiUrl;
		}
	}

	public static void switchEnvironment(Context context) {
		Config config;
		try {
			config = getConfig(context);
		} catch (ResponseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Switch environment failed", Toast.LENGTH_SHORT).show();
			return;
		}

		// The returned value is ignored because applyEnvironment mutates the config passed in and
		// returns that same object.
		applyEnvironment(context, AppPreferences.getClientInfo(context), config);
		AppPreferences.setConfig(context, config);
	}

	/**
	 *  Whether configs already initiated.
	 *
	 * @param context Current {@link Context}
	 * @return true if configurations have been set, false otherwise.
	 */
	public static boolean isConfigured(Context context) {
		return AppPreferences.getConfig(context) != null;
	}
}
