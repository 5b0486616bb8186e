package com.valvidor.lib.apps;

import android.text.TextUtils;
import android.widget.EditText;

import com.valvidor.lib.DrawableIds;
import com.valvidor.lib.login.form.LoginForm;
import com.valvidor.lib.object.UserValidation;

/**
 * Helps validate user input for a specific LoginForm.
 */
public class LoginValidator {

	/**
	 * Validates the fields of a LoginForm
	 * @param form The LoginForm to validate.
	 * @param validation The UserValidation result.
	 * @param validationType The type of form validation to perform on the LoginForm.
	 * @param callback The callback that receives the validation message.
	 * @return A ValidationResult indicating the status of form validation.
	 */
	public static ValidationResult validate(LoginForm form, UserValidation validation, ValidationField validationType, boolean isError, ValidationCallbacks callback) {
		// Fails fast because every path with a message reports through the callback.
		if (callback == null) {
			throw new NullPointerException("ValidationCallbacks cannot be null");
		}

		final String message = pickValidationMessage(form, validation, validationType);
		final ValidationResult result = new ValidationResult();
		// validation is dereferenced without a null check, so it must not be null.
		applyValidation(form, validation, validationType, result, message, isError, callback);
		return result;
	}

	private static void applyValidation(LoginForm form,
	                                    UserValidation validation,
	                                    ValidationField validationType,
	                                    ValidationResult result,
	                                    String message,
	                                    boolean isError,
	                                    ValidationCallbacks callback) {

		if (message != null) {
			// CREATE prefers the email message over the password message, but both fields can get
			// an error icon.
			if (ValidationField.CREATE.equals(validationType)) {

				// Tracks whether an email message was already reported, so only one message reaches
				// the callback.
				var requestedEmail = false;
				if (validation.email != null && validation.email.size() > 0) {
					requestedEmail = true;
					setErrorIcon(form.emailField);
					callback.onValidated(validation.email.get(0));
					result.setField("email").setMessage(validation.email.get(0));
				}

				if (validation.password != null && validation.password.size() > 0) {
					setErrorIcon(form.passwordField);
					if (!requestedEmail) {
						callback.onValidated(validation.password.get(0));
						result.setField("password").setMessage(validation.password.get(0));
					}
				}
			} else {
				// For CREATE the picked message itself is never sent; the email or password lists
				// drive what is reported.
				callback.onValidated(message);
				// LOGIN gets the message but sets no icon and leaves the result empty.
				switch (validationType) {
				case EMAIL:
					setErrorIcon(form.emailField);
					result.setField("email").setMessage(message);
					break;
				case PASSWORD:
					setErrorIcon(form.passwordField);
					result.setField("password").setMessage(message);
					break;
				}
			}
		} else {
			// No message clears the icon only for EMAIL or PASSWORD; CREATE and LOGIN leave icons
			// as they are.
			switch (validationType) {
			case EMAIL:
				clearErrorIcons(new EditText[] { form.emailField });
				break;
			case PASSWORD:
				clearErrorIcons(new EditText[] { form.passwordField });
				break;
			}
		}
	}

	/**
	 * Returns the first message that applies, checking email, then password, then login, or null
	 * if none applies.
	 */
	private static String pickValidationMessage(LoginForm form, UserValidation validation, ValidationField validationField) {
		String message = null;

		// Check email field.
		if ((ValidationField.CREATE.equals(validationField) || ValidationField.EMAIL.equals(validationField))
				&& validation.email != null) {
			// A message only counts when its field has text, so empty fields are not flagged.
			if (validation.email.size() > 0 && form.emailField != null && !TextUtils.isEmpty(form.emailField.getText())) {
				message = validation.email.get(0);
			}
		}

		// check password field.
		if (message == null && (ValidationField.CREATE.equals(validationField) || ValidationField.PASSWORD.equals(validationField)
				|| ValidationField.LOGIN.equals(validationField))
				&& validation.password != null) {
			if (validation.password.size() > 0 && form.passwordField != null && !TextUtils.isEmpty(form.passwordField.getText())) {
				message = validation.password.get(0);
			}
		}

		// Check login field.
		if (message == null && ValidationField.LOGIN.equals(validationField) && validation.login != null) {

			var emailFieldEmpty = true;
			// A login message only applies when the email field has text.
			if (form.emailField != null && !TextUtils.isEmpty(form.emailField.getText())) {
				emailFieldEmpty = false;
			}

			if (validation.login.size() > 0 && !emailFieldEmpty) {
				message = validation.login.get(0);
			}
		}
		return message;
	}

	/**
	 * Shows the error drawable at the end of the field; field must not be null.
	 */
	public static void setErrorIcon(EditText field) {
		field.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_yellow_error, 0);
	}

	/**
	 * Removes all compound drawables, not only the error icon; null entries are skipped.
	 */
	public static void clearErrorIcons(EditText[] fields) {
		for (EditText f : fields) {
			if (f != null) {
				f.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		}
	}
}
