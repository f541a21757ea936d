/*
 * Turns VPN connection states into a status notification. The constructor creates the notification
 * channel, then subscribes to the connection's state stream, working on the io scheduler and
 * delivering on the main one. States are dropped until the first CONNECTING or CONNECTED; from
 * then on every state, disconnected ones included, reaches showState. An error in the stream is
 * logged and ends the updates, as an RxJava error terminates the subscription.
 */
package app.connection;

import android.app.NotificationManager;

import app.notification.NotificationHelper;
import app.notification.ServiceHelper;
import app.settings.SettingsStore;

import com.velvivia.consumervpn.domain.model.ConnectionState;
import com.velvivia.consumervpn.presentation.notification.NotificationTemplate;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import vpn.connection.VpnConnection;

/**
 * Shows the VPN status notification for as long as the application runs: posted when a connection
 * starts, then updated on each state. The application holds the one instance.
 */
public final class ConnectionManager {
    private final NotificationManager notificationManager;
    private final ServiceHelper serviceHelper;

    /**
     * schedulerProvider is a SettingsStore used here only for its io() and main() schedulers;
     * vpnConnection and notificationHelper are used in the constructor and not kept.
     */
    public ConnectionManager(VpnConnection vpnConnection, SettingsStore schedulerProvider,
                             NotificationManager notificationManager, NotificationHelper notificationHelper,
                             ServiceHelper serviceHelper) {
        Intrinsics.checkNotNullParameter(vpnConnection, "vpnConnection");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
        Intrinsics.checkNotNullParameter(serviceHelper, "serviceHelper");
        this.notificationManager = notificationManager;
        this.serviceHelper = serviceHelper;
        // The channel must exist before the first notify, because Android 8 and later does not
        // show a notification posted to a missing channel.
        notificationHelper.createChannel();
        // The states before the first connection (a fresh start is disconnected) show nothing.
        vpnConnection.observeEvents()
                .skipWhile(state -> state != ConnectionState.CONNECTING && state != ConnectionState.CONNECTED)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(state -> showState((ConnectionState) state),
                        error -> Timber.e((Throwable) error, "Error observing the VPN state"));
    }

    /**
     * Asks ServiceHelper for the template of this state and posts it under the template's id; a
     * template whose id matches the one already shown replaces it in place.
     */
    private void showState(ConnectionState state) {
        NotificationTemplate template = this.serviceHelper.getStatusNotification(state);
        this.notificationManager.notify(template.getId(), template.getNotification());
    }
}
