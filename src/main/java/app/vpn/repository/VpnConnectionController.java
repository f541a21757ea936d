package app.vpn.repository;

import com.velvivia.consumervpn.domain.model.Credentials;
import com.velvivia.consumervpn.domain.model.Settings;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Contract for connecting, disconnecting and reconnecting, and for reading the state, the
 * connected server, the public address and whether the VPN is prepared.
 */
public interface VpnConnectionController {
   Completable connect(Settings.GeneralConnection generalConnection, Settings.ConnectionRequest connectionRequest, Credentials credentials);

   Completable disconnect();

   Observable getConnectionState();

   Single getCurrentState();

   Single getConnectedServer();

   Single isConnected();

   Single getPublicIp();

   Single isVpnPrepared();

   Completable reconnect();
}
