/*
 * Holds client settings as public fields, filled through chained setters that each return this.
 * Action type and channel are stored as enum name strings and turned back into enums by their
 * getters, so a stored string must match a constant name. toString shows only the client id,
 * client secret and analytics id.
 */
package com.valvidor.lib.config;

import com.valvidor.lib.AppType;
import com.valvidor.lib.BuildType;

/**
 * Contains all the configuration info needed to run IFTTT client.
 */
public class Config {

	public String clientId;

	public String clientSecret;

	public String apiUrl;

	public String diaryUrl;

	public String webUrl;

	public String channel;

	public int flags;

	public String actionType;

	public String clientKey;

	public String googleAnalyticsId;

	public Config setActionType(AppType actionType) {
		// Keeps the enum's name so getActionType can rebuild it with valueOf.
		this.actionType = actionType.name();
		return this;
	}

	public Config setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
		return this;
	}

	public Config setWebUrl(String webUrl) {
		this.webUrl = webUrl;
		return this;
	}

	public Config setDiaryUrl(String diaryUrl) {
		this.diaryUrl = diaryUrl;
		return this;
	}

	public Config setClientId(String clientId) {
		this.clientId = clientId;
		return this;
	}

	public Config setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
		return this;
	}

	public Config setGoogleAnalyticsId(String googleAnalyticsId) {
		this.googleAnalyticsId = googleAnalyticsId;
		return this;
	}

	public Config setClientKey(String clientKey) {
		this.clientKey = clientKey;
		return this;
	}

	public Config setFlags(int flags) {
		this.flags = flags;
		return this;
	}

	public Config setChannel(BuildType buildType) {
		this.channel = buildType.name();
		return this;
	}

	public AppType getActionType() {
		// Enum.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException when the field was never set.
		return AppType.valueOf(this.actionType);
	}

	public BuildType getChannel() {
		// Same rule as getActionType: the stored name must match a BuildType constant.
		return BuildType.valueOf(this.channel);
	}

	@Override
	public String toString() {
		return "Config{" +
				"clientId='" + clientId + '\'' +
				", clientSecret='" + clientSecret + '\'' +
				", googleAnalyticsId='" + googleAnalyticsId + '\'' +
				'}';
	}
}
