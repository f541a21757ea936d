/*
 * Enumerates VPN tunnel protocols, each paired with a type string returned by getType.
 */
package com.cyvano.vpn.core.configuration;

public enum VpnConnectionProtocol {

    OPENVPN("openvpn"),
    IKEV2("ikev2"),
    /**
     * This type string is mixed case, so string comparisons must use exactly this spelling.
     */
    WIREGUARD("wireGuard");

    private final String type;

    VpnConnectionProtocol(final String type){
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
