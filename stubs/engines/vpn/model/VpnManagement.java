package vpn.model;

/**
 * Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNManagement: control of the running
 * OpenVPN process.
 */
public interface VpnManagement {

    boolean stopVpn(boolean replaceConnection);

    void reconnect();
}
