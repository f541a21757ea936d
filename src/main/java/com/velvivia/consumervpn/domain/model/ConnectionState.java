/*
 * The states a VPN connection can be in, as the domain layer models them.
 */
package com.velvivia.consumervpn.domain.model;

public enum ConnectionState {
    UNKNOWN,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    DISCONNECTED_ERROR
}
