package app.notification;

import android.content.Context;

import app.vpn.model.VpnNotification;

import com.velvivia.consumervpn.domain.model.ConnectionState;
import com.velvivia.consumervpn.presentation.notification.NotificationTemplate;
import com.velvivia.consumervpn.presentation.notification.vpn.RevokedVpnPermissionsNotification;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnStatusNotification;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the VPN notifications: the status for a connection state, and the two a VPN engine gets
 * with each connection (its foreground notification and the revoked-permission one).
 */
public final class ServiceHelper {
    private final Context context;
    private final NotificationHelper notificationHelper;

    public ServiceHelper(Context context, NotificationHelper notificationHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
        this.context = context;
        this.notificationHelper = notificationHelper;
    }

    public NotificationTemplate getStatusNotification(ConnectionState state) {
        return new VpnStatusNotification(this.context, this.notificationHelper.getChannelId(), state);
    }

    /**
     * The engine's foreground notification: the status while connecting, under the id the status
     * updates use.
     */
    public VpnNotification getConnectionNotification() {
        return toVpnNotification(getStatusNotification(ConnectionState.CONNECTING));
    }

    public VpnNotification getRevokedNotification() {
        return toVpnNotification(new RevokedVpnPermissionsNotification(this.context, this.notificationHelper.getChannelId()));
    }

    private static VpnNotification toVpnNotification(NotificationTemplate template) {
        return new VpnNotification(template.getNotification(), template.getId());
    }
}
