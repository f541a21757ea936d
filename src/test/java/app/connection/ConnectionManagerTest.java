package app.connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorkerTest;
import com.velvivia.consumervpn.domain.model.ConnectionState;
import com.velvivia.consumervpn.domain.model.Credentials;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import vpn.connection.VpnConnection;

/**
 * The VPN status notification the application's ConnectionManager keeps, through the app's graph
 * with the stand-in API server and OpenVPN engine.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    private static final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void connectingPostsTheStatusAndDisconnectingUpdatesIt() {
        VpnConnection vpn = connect();
        Notification connected = statusNotification();
        assertEquals("Connected", shadowOf(connected).getContentText().toString());
        assertEquals("Disconnect", connected.actions[0].title.toString());

        vpn.disconnect().blockingAwait();
        awaitState(vpn, ConnectionState.DISCONNECTED);

        assertEquals("Disconnected", shadowOf(statusNotification()).getContentText().toString());
        assertEquals(null, statusNotification().actions);
    }

    public static Notification statusNotification() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(9932);
    }

    /**
     * Logs in as alice and connects as the Connection tab does, with the VPN permission given and
     * the OpenVPN engine service bound and started as the system would; returns the graph's VPN.
     */
    public static VpnConnection connect() {
        TokenRefreshWorker graph = TokenRefreshWorkerTest.injectedWorker();
        graph.authenticationService.login(new Credentials("alice@example.com", "alice-pass")).blockingAwait();
        ShadowVpnService.setPrepareResult(null);
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false); // as Android does
        Intent bind = new Intent(app, VPNModuleOpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, VPNModuleOpenVPNService.class),
                Robolectric.buildService(VPNModuleOpenVPNService.class).create().get().onBind(bind));
        graph.vpnConnection.connect().subscribeOn(Schedulers.io()).subscribe();
        awaitState(graph.vpnConnection, ConnectionState.CONNECTED);
        return graph.vpnConnection;
    }

    /** Runs the main thread and the engine service the connection starts until the VPN is in the state. */
    public static void awaitState(VpnConnection vpn, ConnectionState state) {
        for (int i = 0; i < 250 && vpn.observeState().blockingGet() != state; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && VPNModuleOpenVPNService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(VPNModuleOpenVPNService.class, started).create().startCommand(0, 1);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertEquals(state, vpn.observeState().blockingGet());
    }
}
