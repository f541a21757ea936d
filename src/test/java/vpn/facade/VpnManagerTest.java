/*
 * Each test starts from a fresh ApiGraph and VpnManager, logged in and with the VPN permission
 * granted, and stops the server afterwards. Every SDK call returns an ObservableHandle, which
 * first bridges to a Single and blocks on. connect looks up a server, connects, and waits for
 * connection state 2, the state these tests treat as connected. error and connectError read the
 * failure a handle ends with, so a test can check the mapped exception type.
 */
package vpn.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import api.error.DeviceLimitException;
import api.error.SubscriptionExpiredException;

import app.ApiGraph;
import app.StandInEngines;
import app.rx.RxSourceBridgeKt;
import app.subscribe.ObservableHandle;
import app.vpn.model.AuthInfo;
import app.vpn.model.ConnectionConfiguration;
import app.vpn.model.ConnectionInfo;
import app.vpn.model.ConnectionProtocol;
import app.vpn.model.DataUsage;
import app.vpn.model.VpnNotification;
import app.vpn.model.VpnPortOptions;
import app.vpn.model.VpnProtocolChoice;
import app.vpn.model.VpnServer;
import app.vpn.model.VpnState;

import com.cyvano.vpn.core.configuration.ApiAuthMode;

import errors.ServerUnavailableException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import io.reactivex.schedulers.Schedulers;

import vpn.errors.NotPreparedException;
import vpn.model.VpnEvents;

/**
 * The SDK as the app builds it (new VpnManager(application, config)) against the stand-in API
 * server and VPN engines, logged in as alice. On a plain Application: the test's SDK is the only one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnManagerTest {
    private final ApiGraph api = new ApiGraph();
    private VpnManager sdk;

    @Before
    public void logIn() {
        sdk = new VpnManager(api.app, api.config);
        // Blocks until login succeeds, so the session that configuration reads its VPN credentials
        // from exists in every test.
        first(sdk.login("alice@example.com", "alice-pass"));
        // Grants the permission and binds the engines; the not-prepared test overrides the grant
        // with its own prepare result.
        StandInEngines.grantAndBind(api.app);
    }

    @After
    public void stopServer() {
        api.server.stop();
    }

    @Test
    public void connectOverOpenVpnReachesConnectedWithTheChosenServer() throws Exception {
        // TCP on port 443 is chosen so the written engine configuration can be checked for exactly
        // those values.
        VpnServer server = connect("US", "New York", ConnectionProtocol.OPENVPN, VpnProtocolChoice.PROTOCOL_TCP, VpnPortOptions.PORT_443);

        ConnectionInfo info = first(sdk.getConnectionInfo());
        assertEquals(server.getName(), info.getName());
        assertEquals("New York", info.getCity());
        // The configuration the engine got: the chosen transport, server and port, the cipher of
        // that protocol, and the options the SDK adds
        String config = new String(Files.readAllBytes(new File(api.app.getCacheDir(), "android.conf").toPath()));
        // The IP comes from the connection info, so the remote line must name the same server the
        // SDK reports.
        assertTrue(config, config.contains("proto tcp\nremote " + info.getIpAddress() + " 443\n"));
        assertTrue(config, config.contains("cipher AES-256-GCM\n"));
        assertTrue(config, config.contains("verb 0\n") && config.contains("auth-nocache\n"));
    }

    @Test
    public void connectOverWireGuardFetchesItsConfigurationAndReachesConnected() {
        // The API's server list, whose servers the API gives WireGuard configurations for
        first(sdk.updateServers());

        VpnServer server = connect("SE", "Stockholm", ConnectionProtocol.WIREGUARD, VpnProtocolChoice.PROTOCOL_UDP, VpnPortOptions.PORT_443);

        assertEquals(server.getName(), ((ConnectionInfo) first(sdk.getConnectionInfo())).getName());
        // The name prefix shows the chosen server came from the Stockholm entries of the updated
        // list.
        assertTrue(server.getName().startsWith("se-sto-"));
    }

    @Test
    public void disconnectEndsTheConnection() {
        connect("US", "New York", ConnectionProtocol.OPENVPN, VpnProtocolChoice.PROTOCOL_UDP, VpnPortOptions.PORT_1194);

        // disconnect emits true; the state read right after must already be 0.
        assertTrue((Boolean) first(sdk.disconnect()));

        assertEquals(0, ((VpnState) first(sdk.getState())).getConnectionState());
    }

    @Test
    public void dataUsageReachesTheListeners() {
        connect("US", "New York", ConnectionProtocol.OPENVPN, VpnProtocolChoice.PROTOCOL_UDP, VpnPortOptions.PORT_1194);

        // Expected in the first DataUsage as 1024, 1024, 4096, 4096: each count appears twice
        // because it is the first one reported.
        VpnEvents.updateByteCount(4096, 1024);

        // Subscribed on an io thread with a five-second timeout, so a missing update fails the
        // test instead of hanging it.
        DataUsage usage = (DataUsage) RxSourceBridgeKt.toObservable(sdk.getStatistics()).subscribeOn(Schedulers.io())
                .timeout(5, TimeUnit.SECONDS).blockingFirst();
        assertEquals(new DataUsage(1024, 1024, 4096, 4096), usage);
    }

    @Test
    public void connectWithoutVpnPermissionFailsAsNotPrepared() {
        // A non-null prepare intent means the system still needs the user's consent, so connect
        // must fail before any engine starts.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.SETUP_VPN"));
        VpnServer server = first(sdk.getServer("US", "New York", "openvpn"));

        assertTrue(connectError(server, ConnectionProtocol.OPENVPN) instanceof NotPreparedException);
    }

    @Test
    public void serverMissingFromTheDatabaseFailsAsUnavailable() {
        // A server with no database row. Both connecting to it and looking up a country and city
        // with no server must end with ServerUnavailableException.
        VpnServer missing = new VpnServer("xx-none-01", "xx-none", "192.0.2.99", false, 0, 0);

        assertTrue(connectError(missing, ConnectionProtocol.OPENVPN) instanceof ServerUnavailableException);
        assertTrue(error(sdk.getServer("XX", "Nowhere", "openvpn")) instanceof ServerUnavailableException);
    }

    @Test
    public void wireGuardConfigurationRefusalsMapToTheirErrors() {
        first(sdk.updateServers());
        VpnServer server = first(sdk.getServer("SE", "Stockholm", "wireGuard"));
        // alice may use three devices; a fourth is refused
        for (int device = 1; device <= 3; device++) {
            // Each connect runs under a different device id written into the preferences, so each
            // one counts as a new device.
            api.preferences.edit().putString("deviceInfo:uuid", "device-" + device).commit();
            first(sdk.connect(server, notification(1), notification(2), configuration(ConnectionProtocol.WIREGUARD,
                    VpnProtocolChoice.PROTOCOL_UDP, VpnPortOptions.PORT_443)));
        }
        api.preferences.edit().putString("deviceInfo:uuid", "device-4").commit();
        Throwable refusal = connectError(server, ConnectionProtocol.WIREGUARD);
        assertTrue(String.valueOf(refusal), refusal instanceof DeviceLimitException);
        // bob's subscription has ended
        first(sdk.login("bob@example.com", "bob-pass"));
        refusal = connectError(server, ConnectionProtocol.WIREGUARD);
        assertTrue(String.valueOf(refusal), refusal instanceof SubscriptionExpiredException);
    }

    private VpnServer connect(String country, String city, ConnectionProtocol protocol, VpnProtocolChoice transport, VpnPortOptions port) {
        VpnServer server = first(sdk.getServer(country, city, protocol.toString()));
        // connect emits true once the request is accepted; connected is reached later, which is
        // why awaitState follows.
        assertTrue((Boolean) first(sdk.connect(server, notification(1), notification(2), configuration(protocol, transport, port))));
        awaitState(2);
        return server;
    }

    private Throwable connectError(VpnServer server, ConnectionProtocol protocol) {
        // Always UDP on 1194, because these checks are about the refusal, not the transport.
        return error(sdk.connect(server, notification(1), notification(2), configuration(protocol, VpnProtocolChoice.PROTOCOL_UDP,
                VpnPortOptions.PORT_1194)));
    }

    /** The error the handle ends with (blockingGet wraps checked ones in a plain RuntimeException). */
    private static Throwable error(ObservableHandle handle) {
        try {
            first(handle);
            // AssertionError is not a RuntimeException, so it escapes the catch and fails the test
            // when the handle emits a value.
            throw new AssertionError("no error");
        } catch (RuntimeException e) {
            // Only an exact RuntimeException with a cause is unwrapped; a subclass is returned as
            // it is.
            return e.getClass() == RuntimeException.class && e.getCause() != null ? e.getCause() : e;
        }
    }

    /** Runs the main thread and the engine services the connection starts until the SDK reports the state. */
    private void awaitState(int state) {
        StandInEngines.runUntil(api.app, () -> ((VpnState) first(sdk.getState())).getConnectionState() == state);
        // Asserted again after waiting, so a wait that ends without reaching the state fails here
        // under the label state.
        assertEquals("state", state, ((VpnState) first(sdk.getState())).getConnectionState());
    }

    /** With the VPN credentials the login gave. */
    private ConnectionConfiguration configuration(ConnectionProtocol protocol, VpnProtocolChoice transport, VpnPortOptions port) {
        // Relies on the login in logIn, or a later one, having finished, since the VPN username
        // and password come from its session.
        AuthInfo session = sdk.getSessionState();
        // Only the port, transport and protocol vary between tests; everything else is fixed,
        // including username and password authentication.
        return new ConnectionConfiguration(session.getVpnAuthUsername(), session.getVpnAuthPassword(), false, true, null, port, transport, protocol, 0,
                false, new ArrayList(), new ArrayList(), false, ApiAuthMode.USERNAME_PASSWORD_AUTH, true, null);
    }

    private static VpnNotification notification(int id) {
        return new VpnNotification(new Notification(), id);
    }

    @SuppressWarnings("unchecked")
    static <T> T first(ObservableHandle handle) {
        // Bridges the handle to a Single and blocks for its one value; an error is rethrown, which
        // error relies on.
        return (T) RxSourceBridgeKt.toSingle(handle).blockingGet();
    }
}
