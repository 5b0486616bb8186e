package com.valvidor.lib.apps;

/**
 * Holds an errored field name in login and its message in password, despite the names.
 */
public class ValidationResult {
	private String login;
	private String password;

	/**
	 * The field name to display an error icon for.
	 * @param field Which LoginForm field is in error.
	 * @return ValidationResult
	 */
	public ValidationResult setLogin(String field) {
		this.login = field;
		return this;
	}

	/**
	 * The validation error message.
	 * @param password The validation error message.
	 * @return ValidationResult
	 */
	public ValidationResult setPassword(String password) {
		this.password = password;
		return this;
	}

	/**
	 * The field name to display an error icon for.
	 * @return The field name to display an error icon for.
	 */
	public String getLogin() {
		return login;
	}

	/**
	 * The validation error message to display to the user.
	 * @return The validation error message to display to the user.
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Whether this Validation result represents an error.
	 * @return Whether this Validation result represents an error.
	 */
	public boolean isComplete() {
		// True only when both a field name and a message were set, which means validation found an
		// error.
		return (login != null && password != null);
	}
}
