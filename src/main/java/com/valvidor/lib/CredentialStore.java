/*
 * Keeps one process-wide token, username, password and recipe id in memory only. Each setter
 * returns the same instance so calls can be chained, and nothing is persisted.
 */
package com.valvidor.lib;

/**
 * Singleton holding a token, username and password in memory.
 *
 */
public class CredentialStore {

	private static CredentialStore instance = null;
	private String token;
	private String username;
	private String password;
	private String recipeId;

	private CredentialStore() {
	}

	public static CredentialStore getInstance() {
		if (instance == null) {
			instance = new CredentialStore();
		}
		return instance;
	}

	public String getToken() {
		return token;
	}

	public CredentialStore setToken(String token) {
		this.token = token;
		return this;
	}

	public String getUsername() {
		return username;
	}

	public CredentialStore setUsername(String username) {
		this.username = username;
		return this;
	}

	public String getPassword() {
		return password;
	}

	public CredentialStore setPassword(String password) {
		this.password = password;
		return this;
	}
	
	/**
	 * The shared recipe being looked at, reported with shared recipe events.
	 */
	public String getRecipeId() {
		return recipeId;
	}

	public CredentialStore setRecipeId(String recipeId) {
		this.recipeId = recipeId;
		return this;
	}
	
	/**
	 * Overwrites only these three fields; recipeId keeps its value, and passing null clears a
	 * field.
	 */
	public void set(String token, String username, String password){
		this.setToken(token);
		this.setUsername(username);
		this.setPassword(password);
	}
}
