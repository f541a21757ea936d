package app.vpn.repository;

import com.velvivia.consumervpn.domain.model.Credentials;
import com.velvivia.consumervpn.domain.model.Settings;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Contract for connecting, disconnecting and reconnecting, and for watching state, locations,
 * server list, settings and protocol.
 */
public interface VpnConnectionController {
   Completable connect(Settings.GeneralConnection generalConnection, Settings.ConnectionRequest connectionRequest, Credentials credentials);

   Completable disconnect();

   Observable getConnectionState();

   Single getLocations();

   Single getServerList();

   Single getSettingsStream();

   Single getState();

   Single getProtocolStream();

   Completable reconnect();
}
