package com.cyvano.vpn.module.openvpn.api.configuration;

/**
 * Transport of an OpenVPN connection, by its name in the "proto" option.
 */
public enum Protocol {
    UDP("udp"),
    TCP("tcp");

    private final String protocolName;

    Protocol(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getName() {
        return protocolName;
    }
}
