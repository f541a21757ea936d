package app.connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.StandInEngines;

import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorkerTest;
import com.velvivia.consumervpn.domain.model.ConnectionState;
import com.velvivia.consumervpn.domain.model.Credentials;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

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
        assertEquals("Disconnect", statusNotification("Connected").actions[0].title.toString());

        vpn.disconnect().blockingAwait();

        assertEquals(null, statusNotification("Disconnected").actions);
    }

    /** The status notification, once it shows the text (it is posted from the main thread). */
    public static Notification statusNotification(String text) {
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        StandInEngines.runUntil(app, () -> notifications.getNotification(9932) != null
                && text.equals(shadowOf(notifications.getNotification(9932)).getContentText().toString()));
        assertEquals(text, shadowOf(notifications.getNotification(9932)).getContentText().toString());
        return notifications.getNotification(9932);
    }

    /**
     * Logs in as alice and connects as the Connection tab does, with the stand-in engines
     * (app.StandInEngines); returns the graph's VPN.
     */
    public static VpnConnection connect() {
        TokenRefreshWorker graph = TokenRefreshWorkerTest.injectedWorker();
        graph.authenticationService.login(new Credentials("alice@example.com", "alice-pass")).blockingAwait();
        StandInEngines.grantAndBind(app);
        graph.vpnConnection.connect().subscribeOn(Schedulers.io()).subscribe();
        awaitState(graph.vpnConnection, ConnectionState.CONNECTED);
        return graph.vpnConnection;
    }

    public static void awaitState(VpnConnection vpn, ConnectionState state) {
        StandInEngines.runUntil(app, () -> vpn.observeState().blockingGet() == state);
        assertEquals(state, vpn.observeState().blockingGet());
    }
}
