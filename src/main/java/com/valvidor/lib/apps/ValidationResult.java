package com.valvidor.lib.apps;

/**
 * Holds an errored field's name and its validation message.
 */
public class ValidationResult {
	private String field;
	private String message;

	/**
	 * The field name to display an error icon for.
	 * @param field Which LoginForm field is in error.
	 * @return ValidationResult
	 */
	public ValidationResult setField(String field) {
		this.field = field;
		return this;
	}

	/**
	 * The validation error message.
	 * @param message The validation error message.
	 * @return ValidationResult
	 */
	public ValidationResult setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * The field name to display an error icon for.
	 * @return The field name to display an error icon for.
	 */
	public String getField() {
		return field;
	}

	/**
	 * The validation error message to display to the user.
	 * @return The validation error message to display to the user.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Whether this Validation result represents an error.
	 * @return Whether this Validation result represents an error.
	 */
	public boolean isComplete() {
		// True only when both a field name and a message were set, which means validation found an
		// error.
		return (field != null && message != null);
	}
}
