package com.velvivia.consumervpn.domain.model;

/**
 * Transport protocol of an OpenVPN connection; protocolName is the label shown in settings.
 */
public enum Protocol {
    TCP("TCP"),
    UDP("UDP");

    private final String protocolName;

    Protocol(String protocolName) {
        this.protocolName = protocolName;
    }

    public final String getProtocolName() {
        return this.protocolName;
    }
}
