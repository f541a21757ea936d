/*
 * Turns a WireGuard configuration response from the username/password request into
 * ConnectionOptions, as the flatMap step ConnectionCreator attaches after that request and its
 * error mapping. It captures the WireGuard key pair and user settings at construction, and invoke
 * casts its argument and delegates to toConnection. A usable response yields one ConnectionOptions
 * combining the server's interface and peer, the locally held private key and the captured
 * settings. Otherwise an InvalidResponseException is logged and emitted as an error Single.
 */
package app.vpn.config;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.wireguard.api.model.Config;
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationResponse;
import com.cyvano.vpn.core.wireguard.api.model.Interface;
import com.cyvano.vpn.core.wireguard.api.model.Peer;

import java.util.List;

import app.model.ServerStatus;
import kotlin.jvm.functions.Function1;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import api.error.InvalidResponseException;
import vpn.notification.NotificationConfiguration;
import qb.WireGuardKeys;
import rx.Single;

/* Map successfully configuration response from Connection Endpoint */
final class WireGuardResponseMapper extends Lambda implements Function1 {
	/**
	 * The same instance supplied the public key for the request; its private key is read when a
	 * response arrives.
	 */
	final WireGuardKeys keys;
	final VpnConnectionProtocol protocol;
	final ServerStatus server;
	final NotificationConfiguration notificationConfig;
	final boolean localLanAllowed;
	final List splitTunnelApps;
	final List domains;
	final NotificationConfiguration vpnRevokedNotification;
	final VpnConfiguration vpnConfiguration;

	WireGuardResponseMapper(
			WireGuardKeys keys,
			VpnConnectionProtocol protocol,
			ServerStatus server,
			NotificationConfiguration notificationConfig,
			boolean localLanAllowed,
			List splitTunnelApps,
			List domains,
			NotificationConfiguration vpnRevokedNotification,
			VpnConfiguration vpnConfiguration) {
		// Arity 1 for the Kotlin Lambda base, matching invoke.
		super(1);
		this.keys = keys;
		this.protocol = protocol;
		this.server = server;
		this.notificationConfig = notificationConfig;
		this.localLanAllowed = localLanAllowed;
		this.splitTunnelApps = splitTunnelApps;
		this.domains = domains;
		this.vpnRevokedNotification = vpnRevokedNotification;
		this.vpnConfiguration = vpnConfiguration;
	}

	public final Single toConnection(ConfigurationResponse response) {
		Config responseConfig = response.getConfig();
		Interface responseInterface = null;
		// A response with success null and a config present proceeds. Success false or no config
		// fails, whatever else the response holds.
		if (responseConfig != null && !Intrinsics.areEqual(response.getSuccess(), false)) {
			/* Generate config */
			responseConfig = response.getConfig();
			if (responseConfig != null) {
				responseInterface = responseConfig.getInterface();
			}

			if (responseInterface != null) {
				// Only the public key was sent, so the private key is supplied locally here,
				// before the interface is read again from the response for the builder.
				responseInterface.setPrivateKey(this.keys.getPrivateKey().getValue());
			}

			Logger.INSTANCE.info("Creating connection");
			ConnectionOptions.Builder protocolBuilder = new ConnectionOptions.Builder().setConnectionProtocol(this.protocol);
			ConnectionOptions.Builder builder = protocolBuilder.setServer(this.server).setNotificationConfiguration(this.notificationConfig).setLocalLanAllowed(this.localLanAllowed).setSplitTunnelApps(this.splitTunnelApps).setDomains(this.domains);
			responseConfig = response.getConfig();
			// These checks throw a NullPointerException when the config lacks an interface or
			// peer; such a response never reaches the InvalidResponseException branch.
			Intrinsics.checkNotNull(responseConfig);
			responseInterface = responseConfig.getInterface();
			Intrinsics.checkNotNull(responseInterface);
			builder = builder.setWireGuardInterface(responseInterface);
			responseConfig = response.getConfig();
			Intrinsics.checkNotNull(responseConfig);
			Peer responsePeer = responseConfig.getPeer();
			Intrinsics.checkNotNull(responsePeer);
			return Single.just(builder.setWireGuardPeer(responsePeer).setNotificationConfiguration(this.notificationConfig).setVpnRevokedNotification(this.vpnRevokedNotification).build());
		}else {
			// The exception message records the rejected response's string form; the error is
			// returned as an error Single rather than thrown.
			Throwable error = new InvalidResponseException(String.valueOf(response), null, 2, null);
			Logger.INSTANCE.error(error, "Error in config response");
			return Single.error(error);
		}
	}

	@Override
	public Object invoke(Object p1) {
		// Unchecked cast; anything but a ConfigurationResponse throws ClassCastException.
		return this.toConnection((ConfigurationResponse)p1);
	}
}
