package vpn.facade;

import app.subscribe.ObservableHandle;
import app.vpn.model.AccountInfo;
import app.vpn.model.AuthInfo;
import app.vpn.model.ConnectionConfiguration;
import app.vpn.model.VpnNotification;
import app.vpn.model.VpnServer;

/**
 * The VPN SDK as the app sees it. Each call that reaches the API, the database or the VPN returns
 * a handle; nothing runs until the handle is subscribed.
 */
public interface AuthTokenSource {
    /** Logs in; emits the LoginInfo. */
    ObservableHandle login(String username, String password);

    /**
     * Renews the session with the stored tokens, or logs in with these credentials when no
     * session is stored; emits the LoginInfo.
     */
    ObservableHandle refreshToken(String username, String password);

    /** Emits the AccountInfo of the session. */
    ObservableHandle loadAccount();

    /** The tokens and VPN credentials of the session. */
    AuthInfo getSessionState();

    /** The account of the session, with its subscription end (epoch seconds, 0 for none). */
    AccountInfo getSubscriptionInfo();

    /** Fetches the server and protocol lists from the API into the database. */
    ObservableHandle updateServers();

    /** Emits the points of presence (List of VpnPop), one a city. */
    ObservableHandle getLocations();

    /**
     * Emits the VpnServer to connect to with this protocol (openvpn, ikev2, wireGuard): the
     * fastest near the user when countryCode is null, else one in the country (city empty) or
     * the city.
     */
    ObservableHandle getServer(String countryCode, String city, String protocol);

    /** Emits the ports (List of Integer) of the protocol with this transport and scramble setting. */
    ObservableHandle getPorts(String protocol, String transport, boolean scramble);

    /** Whether the user has granted the VPN permission. */
    boolean isVpnPrepared();

    /** Starts a connection to the server; emits true once it is under way. */
    ObservableHandle connect(VpnServer server, VpnNotification notification, VpnNotification revokedNotification,
                             ConnectionConfiguration configuration);

    /** Ends the connection; emits whether that went without error. */
    ObservableHandle disconnect();

    /** Emits the current VpnState. */
    ObservableHandle getState();

    /** Emits the VpnState at each change, the current one first. */
    ObservableHandle observeState();

    /** Emits the ConnectionInfo of the server connected to (the last one), once there is one. */
    ObservableHandle getConnectionInfo();

    /** Emits the DataUsage at each report of the connection. */
    ObservableHandle getStatistics();

    /** Emits the GeoData of this device's public address: the server's while connected. */
    ObservableHandle getIpGeo();
}
