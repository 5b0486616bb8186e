/*
 * Checks how LoginValidator turns a server's UserValidation errors into a result, a message passed
 * to a callback, and an error icon on the matching field of a create-account form.
 */
package com.valvidor.lib.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.valvidor.lib.login.form.LoginForm;
import com.valvidor.lib.object.UserValidation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginValidatorTest {

    /** Creating an account with a taken email: the email's error is reported, on the email field. */
    @Test
    public void aCreateAccountEmailErrorIsReportedOnTheEmailField() {
        EditText email = new EditText(RuntimeEnvironment.getApplication());
        EditText password = new EditText(email.getContext());
        email.setText("taken@mail.example");
        password.setText("secret123");
        UserValidation validation = new UserValidation();
        // The server's errors for the email field; no password errors are set.
        validation.email = List.of("is already taken");
        List<String> shown = new ArrayList<>();

        // shown::add collects each message the validator reports, so the test sees exactly what
        // would be displayed.
        ValidationResult result = LoginValidator.validate(LoginForm.forCreateAccount(email, password), validation,
                ValidationField.CREATE, true, shown::add);

        assertEquals(List.of("is already taken"), shown);
        assertEquals("email", result.getField());
        assertEquals("is already taken", result.getMessage());
        // Index 2 of the compound drawables is the right-hand one, where the error icon goes; only
        // the email field gets it.
        assertNotNull(email.getCompoundDrawables()[2]);
        assertNull(password.getCompoundDrawables()[2]);
    }
}
