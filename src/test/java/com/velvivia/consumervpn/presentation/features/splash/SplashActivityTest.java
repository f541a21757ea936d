/*
 * Logs in once through the login screen so a session is stored, then checks that a new Splash asks
 * to start Home rather than the login screen.
 */
package com.velvivia.consumervpn.presentation.features.splash;

import static org.junit.Assert.assertEquals;

import com.velvivia.consumervpn.presentation.Screens;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start with a session (the one logging in leaves). The start without one is StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startWithSessionOpensHome() {
        Screens.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "alice@example.com", "alice-pass");
        // Built only after logIn returns, so Splash reads the session that login left.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("com.velvivia.consumervpn.presentation.features.home.HomeActivity", Screens.nextStarted(splash));
    }
}
