/*
 * Connects through ConnectionManagerTest, then creates the OpenVPN engine service and calls
 * onRevoke on it, as the system does when the VPN permission is withdrawn. The test then checks
 * that the app posts notification 9933 with the revoked-permission text.
 */
package com.velvivia.consumervpn.presentation.notification.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import app.StandInEngines;
import app.connection.ConnectionManagerTest;

import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;
import com.velvivia.consumervpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The system revoking the VPN permission of a connected OpenVPN connection made through the app's
 * graph.
 */
@RunWith(RobolectricTestRunner.class)
public class RevokedVpnPermissionsNotificationTest {

    @Test
    public void aRevokedPermissionPostsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionManagerTest.connect();

        Robolectric.buildService(VPNModuleOpenVPNService.class).create().get().onRevoke();

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is not posted at once, so this runs the engines until one with that id
        // exists before reading its content text.
        StandInEngines.runUntil(app, () -> notifications.getNotification(9933) != null);
        assertEquals(app.getString(R.string.notification_vpn_permission_revoked),
                shadowOf(notifications.getNotification(9933)).getContentText().toString());
    }
}
