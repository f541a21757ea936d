/*
 * Connects through ConnectionManagerTest, takes the first action of the status notification it
 * finds with Connected, and sends that action's PendingIntent. The intent reaches the receiver
 * declared in the manifest. The test passes once awaitState sees the connection reach
 * DISCONNECTED.
 */
package com.velvivia.consumervpn.data.receivers;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.PendingIntent;

import app.connection.ConnectionManagerTest;

import com.velvivia.consumervpn.domain.model.ConnectionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vpn.connection.VpnConnection;

/**
 * The status notification's Disconnect action, through the manifest's VpnReceiver and the app's
 * graph.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnReceiverTest {

    @Test
    public void theDisconnectActionDisconnectsTheVpn() throws PendingIntent.CanceledException {
        VpnConnection vpn = ConnectionManagerTest.connect();
        Notification.Action disconnect = ConnectionManagerTest.statusNotification("Connected").actions[0];

        // Sending the PendingIntent delivers its broadcast as a tap on the action would.
        disconnect.actionIntent.send();

        ConnectionManagerTest.awaitState(vpn, ConnectionState.DISCONNECTED);
    }
}
