/*
 * The VPN engines that can be selected; OPENVPN is the default in settings.
 */
package com.velvivia.consumervpn.domain.model;

public enum VpnProtocol {
    OPENVPN,
    IKEV2,
    WIREGUARD
}
