/*
 * Pairs a WireGuard client interface with the peers it connects to.
 */
package com.vallazo.vpn.module.wireguard.api.model

import com.wireguard.config.Interface
import com.wireguard.config.Peer

data class VpnProfile(
    val peers: List<Peer>,
    val clientInterface: Interface
)
