package org.strongswan.android.data;

/**
 * Stand-in for strongSwan's org.strongswan.android.data.VpnType: the kinds of IKEv2 connection.
 */
public enum VpnType {
    IKEV2_EAP,
    IKEV2_CERT,
    IKEV2_CERT_EAP,
    IKEV2_EAP_TLS,
    IKEV2_BYOD_EAP
}
