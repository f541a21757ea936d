/*
 * Holds the settings for one connection: host, protocol, encryption and port must be given, while
 * the three flags default to false and both lists to empty.
 */
package com.cyvano.vpn.module.openvpn.api.configuration

/**
 * As a data class, equals and copy use all nine properties, so configurations that differ only in
 * list order compare unequal.
 */
data class ConnectionConfiguration(
    val host: String,
    val protocol: Protocol,
    val encryption: String,
    val port: Int,
    val shouldOverrideMtu: Boolean = false,
    val shouldReconnectOnDifferentNetwork: Boolean = false,
    val isLocalLanEnabled: Boolean = false,
    val splitTunnelApps: List<String> = emptyList(),
    val routes: List<String> = emptyList()
)
