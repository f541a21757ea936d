/*
 * Turns a WireGuard configuration response obtained with bearer-token authentication into
 * ConnectionOptions. ConnectionCreator attaches it as the flatMap step after that request and its
 * error mapping. The constructor captures the key pair and user settings from createConnection,
 * and invoke casts its argument and calls toConnection. toConnection emits either one built
 * ConnectionOptions or an InvalidResponseException. The interface and peer come from the server's
 * response, while the private key comes from the captured WireGuardKeys, so a result needs both.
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

final class BearerResponseMapper extends Lambda implements Function1 {
	/**
	 * Same WireGuardKeys instance that supplied the public key in the request; toConnection reads
	 * its private key from here.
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

	BearerResponseMapper(
			WireGuardKeys keys,
			VpnConnectionProtocol protocol,
			ServerStatus server,
			NotificationConfiguration notificationConfig,
			boolean localLanAllowed,
			List splitTunnelApps,
			List domains,
			NotificationConfiguration vpnRevokedNotification,
			VpnConfiguration vpnConfiguration) {
		// Arity 1 for the Kotlin Lambda base, matching the single-argument invoke below.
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
		// Only an explicit false rejects the response: with success null and a config present it
		// proceeds, since areEqual(null, false) is false. A null config or success false goes to
		// the error branch.
		if (responseConfig != null && !Intrinsics.areEqual(response.getSuccess(), false)) {
			/* Generate config */
			responseConfig = response.getConfig();
			if (responseConfig != null) {
				responseInterface = responseConfig.getInterface();
			}

			if (responseInterface != null) {
				// The request carried only the public key, so the private key is written into the
				// response's interface here, before the builder below reads the interface from the
				// response.
				responseInterface.setPrivateKey(this.keys.getPrivateKey().getValue());
			}

			Logger.INSTANCE.info("Creating connection");
			ConnectionOptions.Builder newBuilder = (new ConnectionOptions.Builder());
			ConnectionOptions.Builder builder = newBuilder.setConnectionProtocol(this.protocol).setServer(this.server).setNotificationConfiguration(this.notificationConfig).setLocalLanAllowed(this.localLanAllowed).setSplitTunnelApps(this.splitTunnelApps).setDomains(this.domains);
			responseConfig = response.getConfig();
			// The config was checked above, but the interface and peer are not. A response with a
			// config but no interface or peer throws a NullPointerException here rather than
			// taking the InvalidResponseException branch.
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

			// The response's string form becomes the exception message. The failure is returned as
			// an error Single rather than thrown, so the flatMap caller receives it as a stream
			// error.
			Throwable error = new InvalidResponseException(String.valueOf(response), null, 2, null);
			Logger.INSTANCE.error(error, "Error in config response");
			return Single.error(error);
		}
	}

	@Override
	public Object invoke(Object p1) {
		// Unchecked cast: an argument that is not a ConfigurationResponse fails with
		// ClassCastException.
		return this.toConnection((ConfigurationResponse)p1);
	}
}
