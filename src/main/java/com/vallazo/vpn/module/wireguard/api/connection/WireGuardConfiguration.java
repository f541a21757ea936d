/*
 * Stores a WireGuard profile with its two notifications and acts as the connection factory that
 * VpnApi.connect uses. Each call to createVpnConnection makes a new WireGuardConnection.
 */
package com.vallazo.vpn.module.wireguard.api.connection;

import android.content.Context;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.VpnStateManager;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;
import com.vallazo.vpn.module.wireguard.api.model.VpnProfile;

import vpn.VpnConnectionFactory;
import vpn.notification.NotificationConfigurable;

/**
 * Used to configure a WireGuard connection: the profile and the notifications of the running and
 * the revoked connection.
 */
public final class WireGuardConfiguration implements VpnConnectionFactory {
    private final VpnProfile vpnProfile;
    private final NotificationConfigurable notificationConfiguration;
    private final NotificationConfigurable revokedNotification;

    public WireGuardConfiguration(VpnProfile vpnProfile, NotificationConfigurable notificationConfiguration,
                                  NotificationConfigurable revokedNotification) {
        this.vpnProfile = vpnProfile;
        this.notificationConfiguration = notificationConfiguration;
        this.revokedNotification = revokedNotification;
    }

    public VpnProfile getVpnProfile() {
        return vpnProfile;
    }

    @Override
    public IVpnConnection createVpnConnection(Context context, VpnStateManager vpnStateManager, INetworkStateProvider networkStateSource) {
        // The connection gets the notifications directly and gets this object itself, whose
        // getVpnProfile gives access to the profile.
        return new WireGuardConnection(context, vpnStateManager, notificationConfiguration, revokedNotification, this);
    }
}
