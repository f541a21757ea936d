/*
 * Stores the five settings of an OpenVPN connection and acts as its factory. VpnApi.connect calls
 * createVpnConnection, which gives these values, together with the context, the shared state
 * manager and the network state source, to a new OpenVpnConnection. The fields are final and set
 * only in the constructor, so every call builds a fresh connection from the same settings. Nulls
 * are not checked here; they reach the connection as they are.
 */
package com.cyvano.vpn.module.openvpn.api.configuration;

import android.content.Context;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.VpnStateManager;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

import app.vpn.auth.OpenVpnAuth;
import app.vpn.config.AdditionalConfigurationAttachment;
import app.vpn.openvpn.OpenVpnConnection;
import vpn.VpnConnectionFactory;
import vpn.notification.NotificationConfigurable;

/**
 * Used to configure an OpenVPN connection: server and options, authentication, the notifications of
 * the running and the revoked connection, and extra configuration lines.
 */
public final class OpenVpnConfiguration implements VpnConnectionFactory {
    private final ConnectionConfiguration connectionConfiguration;
    private final OpenVpnAuth openVpnAuth;
    private final NotificationConfigurable notificationConfiguration;
    private final NotificationConfigurable revokedNotification;
    private final AdditionalConfigurationAttachment attachment;

    public OpenVpnConfiguration(ConnectionConfiguration connectionConfiguration, OpenVpnAuth openVpnAuth,
                                NotificationConfigurable notificationConfiguration,
                                NotificationConfigurable revokedNotification,
                                AdditionalConfigurationAttachment attachment) {
        this.connectionConfiguration = connectionConfiguration;
        this.openVpnAuth = openVpnAuth;
        this.notificationConfiguration = notificationConfiguration;
        this.revokedNotification = revokedNotification;
        this.attachment = attachment;
    }

    @Override
    public IVpnConnection createVpnConnection(Context context, VpnStateManager vpnStateManager, INetworkStateProvider networkStateSource) {
        // The state manager and the network source are placed between the authentication and the
        // notifications. This order differs from this class's constructor.
        return new OpenVpnConnection(context, connectionConfiguration, openVpnAuth, vpnStateManager,
                networkStateSource, notificationConfiguration, revokedNotification, attachment);
    }
}
