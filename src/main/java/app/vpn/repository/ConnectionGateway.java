/*
 * Connects, disconnects and reports on the VPN by calling the SDK in vpnSdk and turning each
 * answer into an RxJava type through RxSourceBridgeKt. A connect first resolves a server for the
 * requested location. It then hands that server, the two notifications from serviceHelper and a
 * configuration built from the settings and the session to the SDK's connect. State queries map
 * each SDK VpnState to the domain ConnectionState through connectionState, and the other queries
 * wrap single SDK answers in domain models.
 */
package app.vpn.repository;

import app.location.CityLocation;
import app.location.CountryServerLocation;
import app.location.EmptyServerLocation;
import app.notification.ServiceHelper;
import app.rx.RxSourceBridgeKt;
import app.vpn.model.AuthInfo;
import app.vpn.model.ConnectionConfiguration;
import app.vpn.model.ConnectionInfo;
import app.vpn.model.ConnectionProtocol;
import app.vpn.model.GeoData;
import app.vpn.model.VpnPortOptions;
import app.vpn.model.VpnProtocolChoice;
import app.vpn.model.VpnServer;
import app.vpn.model.VpnState;

import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.module.common.api.IVpnStateListener;
import com.velvivia.consumervpn.domain.model.ConnectionState;
import com.velvivia.consumervpn.domain.model.Credentials;
import com.velvivia.consumervpn.domain.model.IpGeoLocationInfo;
import com.velvivia.consumervpn.domain.model.Protocol;
import com.velvivia.consumervpn.domain.model.Server;
import com.velvivia.consumervpn.domain.model.ServerLocation;
import com.velvivia.consumervpn.domain.model.Settings;
import com.velvivia.consumervpn.domain.model.VpnProtocol;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;

import vpn.facade.AuthTokenSource;

/**
 * The VPN connection through the SDK: picks the server for the requested location, builds the
 * connection settings and the engine's notifications, and reports the state in the app's terms.
 */
public final class ConnectionGateway implements VpnConnectionController {
    /**
     * The source of servers, states and connection info; connect also reads its session state.
     */
    private final AuthTokenSource vpnSdk;
    private final ServiceHelper serviceHelper;

    public ConnectionGateway(AuthTokenSource vpnSdk, ServiceHelper serviceHelper) {
        this.vpnSdk = vpnSdk;
        this.serviceHelper = serviceHelper;
    }

    @Override
    public Completable connect(Settings.GeneralConnection generalConnection, Settings.ConnectionRequest connectionRequest,
                               Credentials credentials) {
        // The settings' VpnProtocol is matched to ConnectionProtocol by constant name, so both
        // enums must name their constants alike; a name that ConnectionProtocol lacks makes
        // valueOf throw IllegalArgumentException from connect itself, before any Completable
        // exists.
        ConnectionProtocol protocol = ConnectionProtocol.valueOf(generalConnection.getVpnProtocol().name());
        // The server lookup runs first and the connect runs only in flatMap once a server arrives,
        // so configuration reads the session state at that moment; ignoreElement drops the connect
        // result and keeps just completion or the error.
        return RxSourceBridgeKt.toSingle(server(connectionRequest.getLocation(), protocol.toString()))
                .flatMap(server -> RxSourceBridgeKt.toSingle(vpnSdk.connect((VpnServer) server,
                        serviceHelper.getConnectionNotification(), serviceHelper.getRevokedNotification(),
                        configuration(generalConnection, protocol, credentials))))
                .ignoreElement();
    }

    /**
     * A CityLocation gives its country code and city name, and a CountryServerLocation its country
     * code with an empty city name; anything else, an EmptyServerLocation or a null location
     * included, passes null for both.
     */
    private app.subscribe.ObservableHandle server(ServerLocation location, String protocol) {
        if (location instanceof CityLocation) {
            CityLocation city = (CityLocation) location;
            return vpnSdk.getServer(city.getCountryCode(), city.getCityName(), protocol);
        }
        if (location instanceof CountryServerLocation) {
            return vpnSdk.getServer(((CountryServerLocation) location).getCountryCode(), "", protocol);
        }
        return vpnSdk.getServer(null, null, protocol);
    }

    /**
     * The VPN logs in with the VPN credentials the login gave; the account's own credentials stand
     * in when the session holds none. The port is the chosen one for OpenVPN, the protocol's own
     * for IKEv2 and WireGuard.
     */
    private ConnectionConfiguration configuration(Settings.GeneralConnection general, ConnectionProtocol protocol,
                                                  Credentials credentials) {
        AuthInfo session = vpnSdk.getSessionState();
        // Username and password fall back separately, so a session holding only a username pairs
        // it with the account's password.
        String username = session.getVpnAuthUsername() != null ? session.getVpnAuthUsername() : credentials.getUsername();
        String password = session.getVpnAuthPassword() != null ? session.getVpnAuthPassword() : credentials.getPassword();
        // Only the OpenVPN branch reads the chosen port, so port 1194 gives new
        // VpnPortOptions(1194); every protocol other than OPENVPN and IKEV2 lands on
        // PORT_HTTPS_FALLBACK.
        VpnPortOptions port = general.getVpnProtocol() == VpnProtocol.OPENVPN ? new VpnPortOptions(general.getPort().getNumber())
                : general.getVpnProtocol() == VpnProtocol.IKEV2 ? VpnPortOptions.PORT_IKE : VpnPortOptions.PORT_HTTPS_FALLBACK;
        // Any transport other than TCP, a null included, gives UDP.
        VpnProtocolChoice transport = general.getProtocol() == Protocol.TCP ? VpnProtocolChoice.PROTOCOL_TCP : VpnProtocolChoice.PROTOCOL_UDP;
        // Fresh empty lists are made on every call, so no list is shared between connections; the
        // auth mode is fixed to username and password, the pair chosen above.
        return new ConnectionConfiguration(username, password, false, general.getAutoReconnect(), null, port, transport, protocol,
                0, general.getLanAccess(), new ArrayList(), new ArrayList(), false, ApiAuthMode.USERNAME_PASSWORD_AUTH, true, null);
    }

    @Override
    public Completable disconnect() {
        return RxSourceBridgeKt.toSingle(vpnSdk.disconnect()).ignoreElement();
    }

    /** Ends any connection before a new one starts. */
    @Override
    public Completable reconnect() {
        return disconnect();
    }

    /** The state at each change. */
    @Override
    public Observable getConnectionState() {
        // Each SDK emission is converted, so every subscriber sees domain states; an element that
        // is not a VpnState fails the stream with ClassCastException.
        return RxSourceBridgeKt.toObservable(vpnSdk.observeState()).map(ConnectionGateway::connectionState);
    }

    /** The state now. */
    @Override
    public Single getCurrentState() {
        return RxSourceBridgeKt.toSingle(vpnSdk.getState()).map(ConnectionGateway::connectionState);
    }

    /** The server connected to. */
    @Override
    public Single getConnectedServer() {
        // City, country and country code go to CityLocation in that order, the same order
        // ServersGateway uses for its locations.
        return RxSourceBridgeKt.toSingle(vpnSdk.getConnectionInfo())
                .map(info -> new Server(new CityLocation(((ConnectionInfo) info).getCity(), ((ConnectionInfo) info).getCountry(),
                        ((ConnectionInfo) info).getCountryCode())));
    }

    /** Whether a connection is up. */
    @Override
    public Single isConnected() {
        // Built on getCurrentState, so CONNECTING, DISCONNECTED_ERROR and UNKNOWN all give false.
        return getCurrentState().map(state -> state == ConnectionState.CONNECTED);
    }

    /** The public address: the server's while connected. */
    @Override
    public Single getPublicIp() {
        return RxSourceBridgeKt.toSingle(vpnSdk.getIpGeo()).map(geo -> new IpGeoLocationInfo(((GeoData) geo).getGeoIp()));
    }

    /** Whether the user has granted the VPN permission. */
    @Override
    public Single isVpnPrepared() {
        // fromCallable defers the check until subscription, so each subscription asks the SDK
        // again.
        return Single.fromCallable(vpnSdk::isVpnPrepared);
    }

    /**
     * Maps the SDK's state codes to the domain enum; any code other than the four listed gives
     * UNKNOWN.
     */
    private static ConnectionState connectionState(Object vpnState) {
        switch (((VpnState) vpnState).getConnectionState()) {
            case IVpnStateListener.STATE_CONNECTING:
                return ConnectionState.CONNECTING;
            case IVpnStateListener.STATE_CONNECTED:
                return ConnectionState.CONNECTED;
            case IVpnStateListener.STATE_DISCONNECTED:
                return ConnectionState.DISCONNECTED;
            case IVpnStateListener.STATE_DISCONNECTED_ERROR:
                return ConnectionState.DISCONNECTED_ERROR;
            default:
                return ConnectionState.UNKNOWN;
        }
    }
}
