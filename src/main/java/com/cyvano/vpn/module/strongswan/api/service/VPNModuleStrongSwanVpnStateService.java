/*
 * Tracks strongSwan VPN state, starts or stops StrongSwanService, and holds the notifications used
 * by that service and by revocation handling. connect builds or reuses the profile bundle, starts
 * the service in the foreground and begins listening for the local revocation broadcast.
 * disconnect stops listening and sends the service its DISCONNECT action. When a revocation
 * arrives while connecting or connected, the revoked notification is shown if one is set, and the
 * VPN disconnects. StrongSwanService reads getNotification when it adds its notification, so a
 * value set before connecting is the one it shows.
 */
package com.cyvano.vpn.module.strongswan.api.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.logging.Logger;

import java.util.Objects;

import vpn.notification.NotificationConfigurable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.NotImplementedError;

import org.strongswan.android.logic.VpnStateService;

public final class VPNModuleStrongSwanVpnStateService extends VpnStateService {
    private NotificationConfigurable notification;
    private final BroadcastReceiver revokeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("com.cyvano.vpn.module.strongswan.api.service.VPN_REVOKED")) {
                // A null state throws NullPointerException inside the receiver.
                VpnStateService.State state = VPNModuleStrongSwanVpnStateService.this.getState();
                Objects.requireNonNull(state);
                switch (state) {
                    case CONNECTING:
                    case CONNECTED:
                        Logger.INSTANCE.info("VPN permission revoked");
                        NotificationConfigurable revokedNotification = VPNModuleStrongSwanVpnStateService.this.getRevokedNotification();
                        if (revokedNotification != null) {
                            NotificationManagerCompat.from(context).notify(revokedNotification.getNotificationId(), revokedNotification.getNotification());
                        }
                        // disconnect also unregisters this receiver, so later revocation
                        // broadcasts are ignored until the next connect.
                        VPNModuleStrongSwanVpnStateService.this.disconnect();
                        return;
                    // In other states the broadcast is ignored and the receiver stays registered.
                    default:
                        return;
                }
            }
        }
    };
    private NotificationConfigurable revokedNotification;

    public final NotificationConfigurable getNotification() {
        return this.notification;
    }

    public final NotificationConfigurable getRevokedNotification() {
        return this.revokedNotification;
    }

    public final void setNotification(NotificationConfigurable notificationConfigurable) {
        this.notification = notificationConfigurable;
    }

    public final void setRevokedNotification(NotificationConfigurable notificationConfigurable) {
        this.revokedNotification = notificationConfigurable;
    }

    @Override
    public void connect(Bundle profileInfo, boolean clearReason) {
        // A null bundle is rebuilt from mProfile's UUID and password, so mProfile must be set when
        // connect is called with null.
        if (profileInfo == null) {
            profileInfo = new Bundle();
            profileInfo.putString("_uuid", this.mProfile.getUUID().toString());
            profileInfo.putString("password", this.mProfile.getPassword());
        }
        Intent startIntent = new Intent(this, StrongSwanService.class);
        // clearReason resets the timeout provider; otherwise the bundle is marked as a retry,
        // which also changes a bundle the caller passed in.
        if (clearReason) {
            this.mTimeoutProvider.reset();
        } else {
            profileInfo.putBoolean("retry", true);
        }
        startIntent.putExtras(profileInfo);
        // A foreground start requires the started service to call startForeground within the
        // platform's time limit.
        ContextCompat.startForegroundService(this, startIntent);
        // Registered after the start request, for the wrapper action that
        // StrongSwanService.onRevoke sends.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.revokeReceiver, new IntentFilter("com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER"));
    }

    @Override
    public void disconnect() {
        // Unregistering ends the revocation handling started by connect; the error is then reset
        // to NO_ERROR before the service gets the DISCONNECT action.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.revokeReceiver);
        resetRetryTimer();
        setError(VpnStateService.ErrorState.NO_ERROR);
        Intent startIntent = new Intent(this, StrongSwanService.class);
        startIntent.setAction("org.strongswan.android.CharonVpnService.DISCONNECT");
        startService(startIntent);
    }

    @Override
    public void reconnect() {
        throw new NotImplementedError("reconnect not implemented yet");
    }

}
