package vpn.model;

/**
 * Stand-in for ics-openvpn's de.blinkt.openvpn.core.ConnectionStatus: the level that goes with
 * each reported OpenVPN state.
 */
public enum VpnStatus {
    LEVEL_CONNECTING,
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED
}
