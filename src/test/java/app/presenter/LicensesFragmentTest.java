/*
 * Drives Home's Connection tab in Robolectric, logged in as alice, through a connect and a
 * disconnect and through the VPN permission prompt. The first test checks the location, state and
 * IP labels before, during and after a connection. The second makes VpnService.prepare return a
 * consent intent, refuses it, then grants it, checking that only the granted answer leads to a
 * connection. tapConnectUntilAsked clears earlier started activities, taps connect, and returns
 * the request Home starts for a result.
 */
package app.presenter;

import static com.velvivia.consumervpn.presentation.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.StandInEngines;

import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.presentation.Screens;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The Connection tab of Home, logged in as alice against the stand-in API server and engines.
 */
@RunWith(RobolectricTestRunner.class)
public class LicensesFragmentTest {
    @Test
    public void connectShowsTheLocationThenDisconnect() {
        Application app = RuntimeEnvironment.getApplication();
        StandInEngines.grantAndBind(app);
        Screens.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "alice@example.com", "alice-pass");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home fills the location label asynchronously; before any connect, it reads "Fastest
        // location".
        Screens.idleUntil(() -> text(home, R.id.connection_location).length() > 0);
        assertEquals("Fastest location", text(home, R.id.connection_location));

        home.findViewById(R.id.connection_connect).performClick();
        // The wait needs both the "Connected to" text and a non-empty IP, so the assertions below
        // do not run between the two label updates.
        StandInEngines.runUntil(app, () -> text(home, R.id.connection_location).startsWith("Connected to")
                && text(home, R.id.connection_ip).length() > 0);
        assertEquals("Connected", text(home, R.id.connection_state));
        assertEquals("Connected to Stockholm, Sweden", text(home, R.id.connection_location));
        // The nearest location to the stand-in API's geo answer; the IP is one of its two servers'.
        assertTrue(text(home, R.id.connection_ip), text(home, R.id.connection_ip).matches("IP address: 198\\.51\\.100\\.2[01]"));

        home.findViewById(R.id.connection_disconnect).performClick();
        // After a disconnect, the location goes back to "Fastest location" and the IP label is
        // emptied.
        StandInEngines.runUntil(app, () -> text(home, R.id.connection_location).equals("Fastest location"));
        assertEquals("Not connected", text(home, R.id.connection_state));
        assertEquals("", text(home, R.id.connection_ip));
    }

    @Test
    public void connectAsksForTheVpnPermissionThenConnectsOnlyOnceGranted() {
        Application app = RuntimeEnvironment.getApplication();
        StandInEngines.grantAndBind(app);
        Intent consent = new Intent("android.net.vpn.SETUP_VPN");
        // A non-null prepare result makes VpnService.prepare report that consent is still needed
        // by returning this intent, which Home then starts for a result.
        ShadowVpnService.setPrepareResult(consent);
        HomeActivity home = Screens.logInToHome("alice@example.com", "alice-pass").get();

        // Refused: the message, and no connection
        IntentForResult asked = tapConnectUntilAsked(home);
        assertEquals(consent.getAction(), asked.intent.getAction());
        // RESULT_CANCELED is the answer the system consent dialog gives when the user refuses.
        // Home then shows the permission message and stays disconnected.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        Screens.idleUntil(() -> true);
        assertEquals("The VPN permission was not granted.", text(home, R.id.connection_message));
        assertEquals("Not connected", text(home, R.id.connection_state));

        // Granted: the connect runs again and connects
        asked = tapConnectUntilAsked(home);
        // Clearing the prepare result makes prepare return null, meaning consent is held, so the
        // connect retried after RESULT_OK goes through instead of asking again.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, null);
        StandInEngines.awaitConnected(home);
        assertEquals("Connected", text(home, R.id.connection_state));
    }

    private static IntentForResult tapConnectUntilAsked(HomeActivity home) {
        Screens.idleUntil(() -> home.findViewById(R.id.connection_connect).isShown());
        // Clearing earlier started activities makes sure the next intent found comes from this tap
        // and not from the previous request.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.connection_connect).performClick();
        // peek leaves the intent queued, so the get that follows returns the same request.
        Screens.idleUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        return shadowOf(home).getNextStartedActivityForResult();
    }
}
