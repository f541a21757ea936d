/*
 * Tries to connect a WireGuard configuration through VpnApi without VPN permission, and expects a
 * BackendException with VPN_NOT_AUTHORIZED. setUp registers a RecordingStateListener and then
 * builds the configuration. It has one peer at localhost port 51820 that routes all IPv4 traffic,
 * a client interface with a fresh key pair and one address, and two notifications from
 * RecordingStateListener.notification.
 */
package com.vallazo.vpn.module.wireguard.api.connection;

import static com.cyvano.vpn.module.common.api.RecordingStateListener.notification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;

import com.cyvano.vpn.module.common.api.RecordingStateListener;
import com.cyvano.vpn.module.common.api.VpnApi;
import com.vallazo.vpn.module.wireguard.api.model.VpnProfile;
import com.wireguard.android.backend.BackendException;
import com.wireguard.config.Interface;
import com.wireguard.config.Peer;
import com.wireguard.crypto.KeyPair;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class WireGuardConnectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingStateListener listener = new RecordingStateListener();
    private final VpnApi vpnApi = new VpnApi(app);
    private WireGuardConfiguration configuration;

    @Before
    public void setUp() throws Exception {
        // Registered first, so every state the connect attempt reports is recorded.
        vpnApi.registerStateListener(listener);
        Interface clientInterface = new Interface.Builder().parseAddresses("10.64.0.2/32").setKeyPair(new KeyPair()).build();
        Peer peer = new Peer.Builder().setPublicKey(new KeyPair().getPublicKey())
                .parseEndpoint("localhost:51820").parseAllowedIPs("0.0.0.0/0").build();
        configuration = new WireGuardConfiguration(new VpnProfile(Collections.singletonList(peer), clientInterface),
                notification(1), notification(2));
    }

    @Test
    public void connectWithoutVpnPermissionFailsAsNotAuthorized() {
        try {
            vpnApi.connect(configuration);
            // fail throws an AssertionError, which the catch for Exception does not take. A
            // connect that returns normally therefore fails the test.
            fail();
        } catch (Exception e) {
            // The cast assumes a BackendException, and any other exception type fails here.
            assertEquals(BackendException.Reason.VPN_NOT_AUTHORIZED, ((BackendException) e).getReason());
        }
        // The failed attempt must not have reported state 2.
        assertFalse(listener.states.contains(2));
    }
}
