/*
 * Each test gets a running Home from Screens.logInToHome and drives it by clicks. It then waits,
 * with Screens.idleUntil or StandInEngines.runUntil, until the screen shows the text it expects.
 * startAgain closes Home and replays the launch through Splash, so settings saved in one Home are
 * read by the next one.
 */
package com.velvivia.consumervpn.presentation.features.home;

import static com.velvivia.consumervpn.presentation.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import app.StandInEngines;
import app.locationlist.LocationListFragmentTest;
import app.settings.GeneralSettingsFragmentTest;

import com.google.android.material.tabs.TabLayout;
import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.presentation.Screens;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Home as the app opens it, against the stand-in API server and engines: what its toolbar tells,
 * and the connect on start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Passed to StandInEngines both for the permission grant and for every wait on the connection
     * state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantVpn() {
        // Runs before each test, so connecting in these tests never stops at the VPN permission.
        StandInEngines.grantAndBind(app);
    }

    /** The app is closed and opened again: Splash, then the Home it opens. */
    private static ActivityController<HomeActivity> startAgain(ActivityController<HomeActivity> running) {
        // Drops activity starts still queued from the old Home, so the start read from Splash
        // below is the one Splash itself makes.
        shadowOf(running.get()).clearNextStartedActivities();
        running.pause().stop().destroy();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        // Waits until Splash has asked for its next screen; that intent then builds the new Home,
        // so whatever Splash puts in it reaches Home.
        Screens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    private static String subtitle(HomeActivity home) {
        CharSequence subtitle = ((Toolbar) home.findViewById(R.id.toolbar)).getSubtitle();
        // A toolbar without a subtitle returns null; mapping that to "" lets callers compare with
        // equals and isEmpty.
        return subtitle == null ? "" : subtitle.toString();
    }

    private void disconnect(HomeActivity home) {
        home.findViewById(R.id.connection_disconnect).performClick();
        // Runs the engines until the state text reads Not connected, so later steps never start
        // from a half-closed connection.
        StandInEngines.runUntil(app, () -> text(home, R.id.connection_state).equals("Not connected"));
    }

    private static void setStartupConnect(HomeActivity home, String option) {
        GeneralSettingsFragmentTest.change(GeneralSettingsFragmentTest.settingsTab(home), R.string.startupConnectKey, option);
    }

    @Test
    public void theToolbarTellsAnEndedSubscriptionAndNeverContradictsTheConnection() {
        ActivityController<HomeActivity> alice = Screens.logInToHome("alice@example.com", "alice-pass");
        alice.get().findViewById(R.id.connection_connect).performClick();
        StandInEngines.awaitConnected(alice.get());
        // After a pause and resume, the state text must still read Connected and no subtitle may
        // appear for an active subscription.
        alice.pause().resume();
        Screens.idleUntil(() -> true);
        assertEquals("Connected", text(alice.get(), R.id.connection_state));
        assertEquals("", subtitle(alice.get()));

        // bob's subscription has ended
        disconnect(alice.get());
        HomeActivity bob = Screens.logInToHome("bob@example.com", "bob-pass").get();
        // The subtitle is set some time after login, so this waits for any subtitle text before
        // comparing it.
        Screens.idleUntil(() -> !subtitle(bob).isEmpty());
        assertEquals("Your subscription has ended", subtitle(bob));
    }

    @Test
    public void aNewStartConnectsByItselfToTheLastOrTheFastestLocation() {
        ActivityController<HomeActivity> home = Screens.logInToHome("alice@example.com", "alice-pass");
        // Toronto, chosen in the Servers tab, is the last location
        Screens.showTab(home.get(), R.id.tab_servers);
        // The tabs filter the loaded rows, so the first load comes first
        Screens.idleUntil(() -> LocationListFragmentTest.row(home.get(), "Canada") != null);
        ((TabLayout) home.get().findViewById(R.id.server_tabs)).getTabAt(1).select();
        Screens.idleUntil(() -> LocationListFragmentTest.row(home.get(), "Toronto") != null);
        LocationListFragmentTest.row(home.get(), "Toronto").performClick();
        StandInEngines.awaitConnected(home.get());
        disconnect(home.get());

        setStartupConnect(home.get(), "LAST_SERVER");
        ActivityController<HomeActivity> again = startAgain(home);
        StandInEngines.awaitConnected(again.get());
        assertEquals("Connected to Toronto, Canada", text(again.get(), R.id.connection_location));
        disconnect(again.get());

        // With FASTEST_SERVER the restart must ignore Toronto and connect to the location the app
        // picks as fastest, expected to be Stockholm.
        setStartupConnect(again.get(), "FASTEST_SERVER");
        ActivityController<HomeActivity> third = startAgain(again);
        StandInEngines.awaitConnected(third.get());
        assertEquals("Connected to Stockholm, Sweden", text(third.get(), R.id.connection_location));
    }
}
