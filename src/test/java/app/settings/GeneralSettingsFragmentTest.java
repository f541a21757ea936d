/*
 * Drives the Settings tab of Home after a full login. Each test changes preferences as a user
 * would, then checks what is stored, what the connection tab does with it, and which screens the
 * entries open. settingsTab and change are public and static so other tests can reuse them. Both
 * poll the main looper through Screens.idleUntil, because the fragment and its presenter finish
 * their work later. Dialogs are confirmed by tag, and started activities and services are read
 * from Robolectric shadows.
 */
package app.settings;

import static com.velvivia.consumervpn.presentation.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import app.StandInEngines;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.presentation.Screens;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.wireguard.android.segregation.BackendVpnService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The Settings tab of Home, logged in as alice against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsFragmentTest {
    private HomeActivity home;
    private GeneralSettingsFragment settings;

    /**
     * Runs before each test. Only the activity of the returned controller is kept.
     */
    @Before
    public void openSettingsTab() {
        // The Home the login opens (taken, so that the screen logout opens is the next one)
        home = Screens.logInToHome("alice@example.com", "alice-pass").get();
        settings = settingsTab(home);
    }

    /**
     * Selects the tab and waits until the content container holds the settings fragment. It then
     * waits until the port list has a value, which shows that stored settings reached the screen.
     * idleUntil gives up silently after its timeout, so a missing fragment shows up only in the
     * next step.
     */
    public static GeneralSettingsFragment settingsTab(HomeActivity activity) {
        Screens.showTab(activity, R.id.tab_settings);
        Screens.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof GeneralSettingsFragment);
        GeneralSettingsFragment tab = (GeneralSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
        Screens.idleUntil(() -> ((ListPreference) pref(tab, R.string.portKey)).getValue() != null);
        return tab;
    }

    /**
     * Keys are string resources, so the key id is resolved through the fragment before the lookup.
     */
    private static Preference pref(GeneralSettingsFragment tab, int key) {
        return tab.findPreference(tab.getString(key));
    }

    private String change(int key, Object value) {
        return change(settings, key, value);
    }

    /** Sets the preference as the user does; the value it then shows. */
    public static String change(GeneralSettingsFragment tab, int key, Object value) {
        // callChangeListener passes the value to the listener but does not set it. The shown value
        // changes only once the presenter stores the value and updates the screen. The wait
        // compares through String.valueOf, so the boolean true matches the text true. After a
        // timeout the current value is returned, and the caller's assertion fails.
        pref(tab, key).callChangeListener(value);
        Screens.idleUntil(() -> shown(tab, key).equals(String.valueOf(value)));
        return shown(tab, key);
    }

    private static String shown(GeneralSettingsFragment tab, int key) {
        Preference preference = pref(tab, key);
        // Anything that is not a list preference is cast to a switch, whose checked state becomes
        // the text true or false. This lets both kinds compare as strings.
        return preference instanceof ListPreference ? ((ListPreference) preference).getValue()
                : String.valueOf(((SwitchPreference) preference).isChecked());
    }

    /**
     * Waits for the dialog fragment with this tag, presses its positive button, then idles once
     * more so the click's effects run.
     */
    private void confirm(String dialogTag) {
        Screens.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(dialogTag) != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(dialogTag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(() -> true);
    }

    @Test
    public void eachSettingIsStoredAndReadBackForTheNextConnection() {
        assertEquals("TCP", change(R.string.protocolKey, "TCP"));
        assertEquals("443", change(R.string.portKey, "443"));
        assertEquals("FASTEST_SERVER", change(R.string.startupConnectKey, "FASTEST_SERVER"));
        assertEquals("true", change(R.string.autoConnectKey, true));
        assertEquals("true", change(R.string.lanAccessKey, true));
        assertEquals("WIREGUARD", change(R.string.vpnProtocolKey, "WIREGUARD"));

        // A new Home (new presenter) reads them from the settings repository the connection uses.
        GeneralSettingsFragment again = settingsTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // These reads use a Home built from scratch, so they check stored values rather than the
        // first fragment's state.
        assertEquals("WIREGUARD", shown(again, R.string.vpnProtocolKey));
        assertEquals("TCP", shown(again, R.string.protocolKey));
        assertEquals("443", shown(again, R.string.portKey));
        assertEquals("FASTEST_SERVER", shown(again, R.string.startupConnectKey));
        assertEquals("true", shown(again, R.string.autoConnectKey));
        assertEquals("true", shown(again, R.string.lanAccessKey));
    }

    @Test
    public void theNextConnectionUsesTheChangedVpnProtocol() {
        change(R.string.vpnProtocolKey, "WIREGUARD");
        // A null prepare result makes VpnService.prepare report that permission is already
        // granted, so connecting goes past the permission request.
        ShadowVpnService.setPrepareResult(null);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_connection);
        // The connect button exists only once the connection tab has been inflated.
        Screens.idleUntil(() -> home.findViewById(R.id.connection_connect) != null);
        home.findViewById(R.id.connection_connect).performClick();
        // The WireGuard engine's service starts, with the configuration the API gave.
        Screens.idleUntil(() -> started(BackendVpnService.class));
        assertTrue(started(BackendVpnService.class));
    }

    @Test
    public void ikev2ChosenHereConnectsAndDisconnectsOnTheConnectionTab() {
        change(R.string.vpnProtocolKey, "IKEV2");
        // Called before the tab is shown and the connect click. awaitConnected and runUntil then
        // run the app until the state text changes.
        StandInEngines.grantAndBind(home.getApplication());
        Screens.showTab(home, R.id.tab_connection);
        home.findViewById(R.id.connection_connect).performClick();
        StandInEngines.awaitConnected(home);
        assertEquals("Connected", text(home, R.id.connection_state));

        home.findViewById(R.id.connection_disconnect).performClick();
        StandInEngines.runUntil(home.getApplication(), () -> text(home, R.id.connection_state).equals("Not connected"));
        assertEquals("Not connected", text(home, R.id.connection_state));
    }

    /**
     * Matches started service intents by component class name. Intents without a component are
     * skipped, so implicit starts never count.
     */
    private boolean started(Class<?> service) {
        return shadowOf(home.getApplication()).getAllStartedServices().stream()
                .anyMatch(intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName()));
    }

    @Test
    public void killSwitchOpensTheSystemVpnSettings() {
        // The preference under aboutKey opens the kill switch dialog. Confirming it starts the
        // system VPN settings screen.
        pref(settings, R.string.aboutKey).performClick();
        confirm("consumer:KillSwitchDialogTag");
        assertEquals(android.provider.Settings.ACTION_VPN_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void entriesOpenAboutAndContactSupport() {
        // resetKey opens About and clearKey opens Contact Support. nextStarted waits for each
        // start and consumes it, so the second check sees only the second start.
        pref(settings, R.string.resetKey).performClick();
        assertEquals("com.velvivia.consumervpn.presentation.features.about.AboutActivity", Screens.nextStarted(home));
        pref(settings, R.string.clearKey).performClick();
        assertEquals("com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity", Screens.nextStarted(home));
    }

    @Test
    public void logoutReturnsToLoginWithTheSessionGone() {
        // The account menu item starts logout through a confirmation dialog, whose tag comes from
        // AlertDialogFragment's companion.
        shadowOf(home).clickMenuItem(R.id.menu_account_settings);
        confirm(app.dialog.AlertDialogFragment.Companion.getTag());
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(home));
        assertTrue(home.isFinishing());
        // Started again, the app has no session: it asks for a login.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(splash));
    }
}
