/*
 * Inflates the sign-in layout without an activity and checks the isValid result of its email and
 * password fields for a few inputs.
 */
package com.fenlario.common.signin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.hotels.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sign-in form takes a well-formed email address and a non-empty password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInFormValidationTest {

    @Test
    public void emailMustBeAnAddressAndPasswordMustBeGiven() {
        Application app = RuntimeEnvironment.getApplication();
        // The theme is set first because inflation resolves the layout's theme attributes when it
        // runs.
        app.setTheme(R.style.AppTheme);
        View form = LayoutInflater.from(app).inflate(R.layout.activity_sign_in, null);
        HwTextInputLayout email = form.findViewById(R.id.signin_email_entry);
        HwTextInputLayout password = form.findViewById(R.id.signin_password_entry);

        email.setText("");
        assertFalse(email.isValid());
        // A domain with no dot after its name is rejected, and so is an address containing a
        // space.
        email.setText("traveler@example");
        assertFalse(email.isValid());
        email.setText("traveler @example.com");
        assertFalse(email.isValid());
        email.setText("traveler@example.com");
        assertTrue(email.isValid());

        password.setText("");
        assertFalse(password.isValid());
        // A seven-character password passes, so any length rule the field has allows seven
        // characters.
        password.setText("secret1");
        assertTrue(password.isValid());
    }
}
