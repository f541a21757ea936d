package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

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

/**
 * The Connection tab of Home, logged in as alice against the stand-in API server and engines.
 */
@RunWith(RobolectricTestRunner.class)
public class LicensesFragmentTest {
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void connectShowsTheLocationThenDisconnect() {
        Application app = RuntimeEnvironment.getApplication();
        StandInEngines.grantAndBind(app);
        Screens.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "alice@example.com", "alice-pass");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.idleUntil(() -> text(home, R.id.connection_location).length() > 0);
        assertEquals("Fastest location", text(home, R.id.connection_location));

        home.findViewById(R.id.connection_connect).performClick();
        StandInEngines.runUntil(app, () -> text(home, R.id.connection_location).startsWith("Connected to")
                && text(home, R.id.connection_ip).length() > 0);
        assertEquals("Connected", text(home, R.id.connection_state));
        assertEquals("Connected to Stockholm, Sweden", text(home, R.id.connection_location));
        // The nearest location to the stand-in API's geo answer; the IP is one of its two servers'.
        assertTrue(text(home, R.id.connection_ip), text(home, R.id.connection_ip).matches("IP address: 198\\.51\\.100\\.2[01]"));

        home.findViewById(R.id.connection_disconnect).performClick();
        StandInEngines.runUntil(app, () -> text(home, R.id.connection_location).equals("Fastest location"));
        assertEquals("Not connected", text(home, R.id.connection_state));
        assertEquals("", text(home, R.id.connection_ip));
    }
}
