/*
 * Each test submits a username and password through Screens.logIn on a fully set-up LoginActivity.
 * That call returns the error text the screen shows. Good credentials instead lead to a request to
 * start Home.
 */
package com.velvivia.consumervpn.presentation.features.login;

import static org.junit.Assert.assertEquals;

import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.presentation.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login screen through the app's graph, against the stand-in API server (accounts in
 * stubs/api-server/data/accounts.json).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A field initialiser, so JUnit's new instance per test method gives every test its own login
     * screen.
     */
    private final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @Test
    public void goodCredentialsOpenHome() {
        Screens.logIn(login, "alice@example.com", "alice-pass");
        assertEquals("com.velvivia.consumervpn.presentation.features.home.HomeActivity", Screens.nextStarted(login));
    }

    @Test
    public void emptyUsername() {
        // A username of a single space counts as empty and gives the required-username message.
        assertEquals(login.getString(R.string.username_required), Screens.logIn(login, " ", "alice-pass"));
    }

    @Test
    public void emptyPassword() {
        assertEquals(login.getString(R.string.password_required), Screens.logIn(login, "alice@example.com", ""));
    }

    @Test
    public void wrongPassword() {
        assertEquals(login.getString(R.string.invalid_credentials), Screens.logIn(login, "alice@example.com", "wrong"));
    }
}
