/*
 * Turns a chosen VPN server, two notifications and the app's connection settings into the
 * connection configuration the VPN layer consumes. Login credentials are built from the username
 * for the SDK domain and the password. The tunnel settings are copied field by field into a
 * VpnConfiguration, and each notification is rendered to its payload. All five arguments are
 * checked for null first, and the server name is logged once the result is assembled.
 */
package app.vpn;

import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.configuration.VpnPort;
import com.cyvano.vpn.core.configuration.VpnProtocol;
import com.cyvano.vpn.http.api.model.auth.LoginCredentials;

import app.vpn.config.ConnectionConfiguration;
import app.vpn.config.VpnConfiguration;

import app.vpn.model.VpnNotification;
import app.vpn.model.VpnServer;

import app.model.ServerStatus;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import vpn.notification.NotificationConfiguration;

public abstract class ConnectionConfigFactory {

    public static final ConnectionConfiguration createConnectionConfig(VpnServer server,
            VpnNotification notification, VpnNotification vpnRevokedNotification, app.vpn.model.ConnectionConfiguration configuration, app.config.SdkConfig sdkConfig) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(notification, "notification");
        Intrinsics.checkNotNullParameter(vpnRevokedNotification, "vpnRevokedNotification");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        // The username depends on sdkConfig's domain, so one configuration can yield different
        // credentials for different domains.
        LoginCredentials loginCredentials = new LoginCredentials(configuration.getUsernameForDomain(sdkConfig.getDomain()),
                configuration.getPassword());

        ServerStatus serverStatus = server.toDomainServer();
        String remoteId = configuration.getRemoteId();
        boolean scrambleOn = configuration.getScrambleOn();
        boolean reconnectOn = configuration.getReconnectOn();
        // Port and protocol are unwrapped from the configuration's own types into the core VpnPort
        // and VpnProtocol types.
        VpnPort port = new VpnPort(configuration.getPort().getPort());
        VpnProtocol protocol = configuration.getProtocol().getProtocol();
        int debugLevel = configuration.getDebugLevel();
        VpnConnectionProtocol connectionProtocol = configuration.getConnectionProtocol().getVpnConnectionProtocol();
        boolean localLanEnabled = configuration.isLocalLanEnabled();
        List<String> splitTunnelApps = configuration.getSplitTunnelApps();

        List<String> domains = configuration.getDomains();
        boolean shouldOverrideMobileMtu = configuration.getShouldOverrideMobileMtu();
        ApiAuthMode apiAuthMode = configuration.getApiAuthMode();

        // Argument order matters: debugLevel comes after connectionProtocol and localLanEnabled
        // after domains, which differs from the order they were read, and DNS is read inline.
        VpnConfiguration vpnConfig = new VpnConfiguration(serverStatus, remoteId, scrambleOn,
                reconnectOn, port, protocol, connectionProtocol, debugLevel, splitTunnelApps, domains, localLanEnabled,
                shouldOverrideMobileMtu, apiAuthMode, configuration.getDns());

        NotificationConfiguration vpnNotificationConfig = notification.buildPayload();
        NotificationConfiguration vpnRevokedNotificationConfig = vpnRevokedNotification.buildPayload();

        // The credentials sit between the two notification payloads in this constructor, so a swap
        // here would pair the wrong payloads.
        ConnectionConfiguration connectionConfig = new ConnectionConfiguration(vpnConfig,
                vpnNotificationConfig, loginCredentials, vpnRevokedNotificationConfig);
        Logger.INSTANCE.info("Server to be used: " + server.getName());
        return connectionConfig ;
    }
}
