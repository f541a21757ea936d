/*
 * Declares the VPN connection contract in RxJava types. connect and disconnect are Completables.
 * The state, server, location and connected-flag queries are one-shot Singles. observeEvents is an
 * Observable stream of ConnectionState values.
 */
package vpn.connection;

import com.velvivia.consumervpn.domain.model.ConnectionState;
import com.velvivia.consumervpn.domain.model.IpGeoLocationInfo;
import com.velvivia.consumervpn.domain.model.Server;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface VpnConnection {
    Completable connect();

    Completable disconnect();

    Single<IpGeoLocationInfo> observeConnectionInfo();

    Single<Server> observeConnectedServer();

    Observable<ConnectionState> observeEvents();

    Single<ConnectionState> observeState();

    Single observeIsConnected();
}
