/*
 * Maps the ConnectedProtocol chosen for a non-WireGuard connection into ConnectionOptions, as the
 * map step ConnectionCreator attaches after fetching protocol settings. The constructor captures
 * the user's credentials and the connection settings taken from the VPN configuration. invoke
 * casts the emitted value and calls buildConnection, which combines it with the captured values in
 * one builder chain. Unlike the WireGuard mappers, it returns the options directly rather than a
 * Single and has no error branch of its own.
 */
package app.vpn.config;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.http.api.model.auth.LoginCredentials;

import java.util.List;

import app.model.ConnectedProtocol;
import app.model.ServerStatus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.logging.Logger;
import app.vpn.auth.VpnCredentials;
import vpn.notification.NotificationConfiguration;

final class ProtocolConnectionMapper extends Lambda implements Function1 {
	final LoginCredentials credentials;
	final ServerStatus server;
	final boolean scrambleOn;
	final boolean reconnectOn;
	final int port;
	final String protocolConfig;
	final NotificationConfiguration notificationConfig;
	final VpnConnectionProtocol protocol;
	final int debugLevel;
	final List splitTunnelApps;
	final List domains;
	final boolean localLanAllowed;
	final boolean overrideMobileMtu;
	final NotificationConfiguration vpnRevokedNotification;
	final VpnConfiguration vpnConfiguration;
	/**
	 * May be null, in which case buildConnection sets no remote id on the builder.
	 */
	final String remoteId;

	ProtocolConnectionMapper(LoginCredentials credentials,
							 ServerStatus server,
							 boolean scrambleOn,
							 boolean reconnectOn,
							 int port,
							 String protocolConfig,
							 NotificationConfiguration notificationConfig,
							 VpnConnectionProtocol protocol,
							 int debugLevel,
							 List splitTunnelApps,
							 List domains,
							 boolean localLanAllowed,
							 boolean overrideMobileMtu,
							 NotificationConfiguration vpnRevokedNotification,
							 VpnConfiguration vpnConfiguration,
							 String remoteId) {
		super(1);
		this.credentials = credentials;
		this.server = server;
		this.scrambleOn = scrambleOn;
		this.reconnectOn = reconnectOn;
		this.port = port;
		this.protocolConfig = protocolConfig;
		this.notificationConfig = notificationConfig;
		this.protocol = protocol;
		this.debugLevel = debugLevel;
		this.splitTunnelApps = splitTunnelApps;
		this.domains = domains;
		this.localLanAllowed = localLanAllowed;
		this.overrideMobileMtu = overrideMobileMtu;
		this.vpnRevokedNotification = vpnRevokedNotification;
		this.vpnConfiguration = vpnConfiguration;
		this.remoteId = remoteId;
	}

	public final ConnectionOptions buildConnection(ConnectedProtocol protocolSettings) {
		Logger.INSTANCE.info("Connection is using protocol: " + protocolSettings);
		// The login username and password are repackaged as VpnCredentials for the connection.
		VpnCredentials vpnCredentials = VpnCredentials.builder().setUsername(this.credentials.getUsername()).setPassword(this.credentials.getPassword()).build();
		Logger.INSTANCE.info("Creating connection");
		ConnectionOptions.Builder builder = (new ConnectionOptions.Builder());
		builder = builder.setServer(server);

		if(remoteId != null) {
			builder.setRemoteId(remoteId);
		}

		builder = builder.setScrambleOn(this.scrambleOn).setReconnectOn(this.reconnectOn).setPort(this.port);
		// A null ConnectedProtocol throws a NullPointerException here instead of producing options
		// without a protocol.
		Intrinsics.checkNotNull(protocolSettings);
		builder = builder.setProtocol(protocolSettings).setProtocolConfig(this.protocolConfig);
		Intrinsics.checkNotNull(vpnCredentials);
		return builder.setCredentials(vpnCredentials).setNotificationConfiguration(this.notificationConfig).setConnectionProtocol(this.protocol).setDebugLevel(this.debugLevel).setSplitTunnelApps(this.splitTunnelApps).setDomains(this.domains).setLocalLanAllowed(this.localLanAllowed).setOverrideMobileMtu(this.overrideMobileMtu).setVpnRevokedNotification(this.vpnRevokedNotification).build();
	}

	@Override
	public Object invoke(Object p1) {
		// Unchecked cast of the stream item; any other type fails with ClassCastException.
		return this.buildConnection((ConnectedProtocol)p1);
	}
}
