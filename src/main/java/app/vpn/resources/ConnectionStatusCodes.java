/*
 * Holds string resource ids for the code argument of each state change, grouped by the engine that
 * reports them; VpnConnection, for one, passes them to the state manager with its numeric state.
 * The constants are plain ints, so two with the same resource id cannot be told apart by a
 * receiver.
 */
package app.vpn.resources;

import com.velvivia.consumervpn.R;

/**
 * Detailed connection states passed with each state change: the string resource that describes it.
 */
public final class ConnectionStatusCodes {
    // OpenVPN engine states, see vpn.status.ConnectionStateMapper
    public static final int status_reconnecting = R.string.vpn_status_reconnecting;
    /**
     * Same resource id as CONNECTED, so a receiver cannot tell this OpenVPN state from the
     * WireGuard and IKEv2 one by its code.
     */
    public static final int status_connected = R.string.vpn_status_connected;
    public static final int status_wait = R.string.vpn_status_wait;
    public static final int status_resolve = R.string.vpn_status_resolve;
    public static final int status_tcp_connect = R.string.vpn_status_tcp_connect;
    public static final int status_auth = R.string.vpn_status_auth;
    public static final int status_get_config = R.string.vpn_status_get_config;
    public static final int status_assign_ip = R.string.vpn_status_assign_ip;
    public static final int status_auth_failed = R.string.vpn_status_auth_failed;
    public static final int status_no_network = R.string.vpn_status_no_network;
    public static final int status_no_process = R.string.vpn_status_no_process;
    /**
     * Same resource id as DISCONNECTED below, which VpnConnection reports on every disconnect.
     */
    public static final int status_disconnected = R.string.vpn_status_disconnected;
    public static final int status_user_pause = R.string.vpn_status_user_pause;
    public static final int status_screen_off = R.string.vpn_status_screen_off;
    public static final int status_default = R.string.vpn_status_default;

    // Steps of the OpenVPN connection before the engine runs
    public static final int NETWORK_UNAVAILABLE = R.string.vpn_status_network_unavailable;
    public static final int LOADING_AUTH_INFO = R.string.vpn_status_loading_auth_info;
    public static final int LOADING_CONFIG = R.string.vpn_status_loading_config;
    public static final int STARTING_SERVICE = R.string.vpn_status_starting_service;
    public static final int NOT_CONNECTED = R.string.vpn_status_not_connected;

    // WireGuard and IKEv2 states
    public static final int CONNECTING = R.string.vpn_status_connecting;
    public static final int CONNECTED = R.string.vpn_status_connected;
    /**
     * VpnConnection reports this with state 0 while strongSwan is still disconnecting.
     */
    public static final int DISCONNECTING = R.string.vpn_status_disconnecting;
    public static final int DISCONNECTED = R.string.vpn_status_disconnected;
    /**
     * VpnConnection reports this with state 3 for any strongSwan error state.
     */
    public static final int ERROR = R.string.vpn_status_error;

    /**
     * Private so the class is never instantiated; only its constants are used.
     */
    private ConnectionStatusCodes() {
    }
}
