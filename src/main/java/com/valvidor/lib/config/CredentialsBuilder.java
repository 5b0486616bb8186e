/*
 * Collects staging and production client ids and secrets through chained setters, then build hands
 * all four to a new ClientInfo. Values never set stay null.
 */
package com.valvidor.lib.config;

public class CredentialsBuilder {

	private String stagingClientId;

	private String stagingClientSecret;

	private String clientId;

	private String clientSecret;

	public CredentialsBuilder setStagingClientId(String clientId) {
		this.stagingClientId = clientId;
		return this;
	}

	public CredentialsBuilder setStagingClientSecret(String clientSecret) {
		this.stagingClientSecret = clientSecret;
		return this;
	}

	public CredentialsBuilder setClientId(String clientId) {
		this.clientId = clientId;
		return this;
	}

	public CredentialsBuilder setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
		return this;
	}

	public ClientInfo build() {
		// Order is staging id, staging secret, id, secret, and each call makes a fresh ClientInfo
		// from current values.
		return new ClientInfo(stagingClientId, stagingClientSecret, clientId, clientSecret);
	}
}
