/*
 * Enumerates the TCP and UDP transports, each paired with an uppercase label equal to its constant
 * name.
 */
package com.cyvano.vpn.core.configuration;

public enum VpnProtocol {

    TCP("TCP"),
    UDP("UDP");

    private final String protocol;

    VpnProtocol(final String protocol){
        this.protocol = protocol;
    }

    public final String getProtocol() {
        return protocol;
    }
}
