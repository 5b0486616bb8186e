package com.valvidor.lib.config;

/**
 * The app's client credentials for staging and production; built by {@link CredentialsBuilder}
 * and stored as JSON in the preferences.
 */
public class ClientInfo {

	private String stagingClientId;

	private String stagingClientSecret;

	private String clientId;

	private String clientSecret;

	public ClientInfo(String stagingClientId, String stagingClientSecret, String clientId, String clientSecret) {
		this.stagingClientId = stagingClientId;
		this.stagingClientSecret = stagingClientSecret;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
	}

	public String getStagingClientId() {
		return stagingClientId;
	}

	public String getStagingClientSecret() {
		return stagingClientSecret;
	}

	public String getClientId() {
		return clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}
}
