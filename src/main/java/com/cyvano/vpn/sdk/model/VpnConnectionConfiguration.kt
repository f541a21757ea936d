/*
 * Holds the settings for one VPN connection: credentials, port and transport choices, tunnel
 * options, auth mode and an optional DNS address. The constructors store values as given, while
 * the nested Builder's build step also swaps a generic default port for the connection protocol's
 * own default. Builder setters can be called in any order, since that swap reads the protocol only
 * inside build.
 */
package com.cyvano.vpn.sdk.model

import androidx.annotation.IntRange
import com.cyvano.vpn.core.configuration.ApiAuthMode
import com.cyvano.vpn.core.connection.IpAddress

/**
 * equals, hashCode, copy and toString cover all fifteen fields. Passing PORT_DEFAULT here keeps it
 * unchanged, because only Builder.build replaces it. IntRange on debugLevel is a lint hint only,
 * and nothing at runtime rejects values outside 0 to 11.
 */
data class VpnConnectionConfiguration(
    val username: String,
    val password: String,
    val scrambleOn: Boolean = false,
    val reconnectOn: Boolean = true,
    val remoteId: String? = null,
    val port: VpnPortOptions = VpnPortOptions.PORT_DEFAULT,
    val protocol: VpnProtocolOptions = VpnProtocolOptions.PROTOCOL_UDP,
    val connectionProtocol: VpnConnectionProtocolOptions = VpnConnectionProtocolOptions.OPENVPN,
    @IntRange(from = 0, to = 11) val debugLevel: Int = 5,
    val isLocalLanEnabled: Boolean = false,
    val splitTunnelApps: List<String> = ArrayList(),
    val shouldOverrideMobileMtu: Boolean = false,
    val apiAuthMode: ApiAuthMode = ApiAuthMode.USERNAME_PASSWORD_AUTH,
    val shouldLoadBalanceRestrictByProtocol: Boolean = true,
    val dns: IpAddress? = null
) {

    /**
     * Gives the login name for a connection. For example, username "user" with suffix "eu" gives
     * "user@eu".
     */
    internal fun getVpnUsername(suffix: String?): String {
        // A null, empty or whitespace-only suffix returns the username unchanged instead of adding
        // a trailing at sign.
        return if (suffix.isNullOrBlank()) {
            username
        } else {
            "$username@$suffix"
        }
    }

    /**
     * Each setter returns this same Builder through apply, so calls chain. Username and password
     * are fixed when the Builder is created.
     */
    class Builder(private val username: String, private val password: String) {

        private var scrambleOn: Boolean = false
        private var reconnectOn: Boolean = true
        private var remoteId: String? = null
        private var port: VpnPortOptions = VpnPortOptions.PORT_DEFAULT
        private var protocol: VpnProtocolOptions = VpnProtocolOptions.PROTOCOL_UDP
        private var connectionProtocol: VpnConnectionProtocolOptions =
            VpnConnectionProtocolOptions.OPENVPN
        /**
         * Starts at 0, so a built configuration without a debugLevel call gets 0. The primary
         * constructor defaults to 5, and the six-argument constructor uses 3.
         */
        private var debugLevel: Int = 0
        private var isLocalLanEnabled: Boolean = false
        private var splitTunnelApps: List<String> = ArrayList<String>()
        private var shouldOverrideMobileMtu: Boolean = false
        private var apiAuthMode: ApiAuthMode = ApiAuthMode.USERNAME_PASSWORD_AUTH
        private var shouldLoadBalanceRestrictByProtocol: Boolean = true
        private var dns: IpAddress? = null

        fun apiAuthMode(apiAuthMode: ApiAuthMode) = apply {
            this.apiAuthMode = apiAuthMode
        }

        /**
         * The port swap sees whichever connectionProtocol was set last. For example, leaving the
         * port alone and calling connectionProtocol(WIREGUARD) yields PORT_DEFAULT_WIREGUARD. An
         * explicit port(PORT_DEFAULT) is swapped too.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        fun build(): VpnConnectionConfiguration {
            // A generic default port is replaced by the default for the chosen connection protocol
            if (port == VpnPortOptions.PORT_DEFAULT) {
                // The when has no else branch, so it must list every connection protocol.
                port = when (connectionProtocol) {
                    VpnConnectionProtocolOptions.WIREGUARD -> VpnPortOptions.PORT_DEFAULT_WIREGUARD
                    VpnConnectionProtocolOptions.IKEV2 -> VpnPortOptions.PORT_DEFAULT_IKEV2
                    VpnConnectionProtocolOptions.OPENVPN -> VpnPortOptions.PORT_DEFAULT_OPENVPN
                }
            }

            // Arguments are positional and must follow the primary constructor's order. Swapping
            // two of the same type, such as the Booleans, would still compile.
            return VpnConnectionConfiguration(
                username,
                password,
                scrambleOn,
                reconnectOn,
                remoteId,
                port,
                protocol,
                connectionProtocol,
                debugLevel,
                isLocalLanEnabled,
                splitTunnelApps,
                shouldOverrideMobileMtu,
                apiAuthMode,
                shouldLoadBalanceRestrictByProtocol,
                dns
            )
        }

        fun connectionProtocol(connectionProtocol: VpnConnectionProtocolOptions) = apply {
            this.connectionProtocol = connectionProtocol
        }

        fun debugLevel(debugLevel: Int) = apply {
            this.debugLevel = debugLevel
        }

        /**
         * Takes only a non-null address, so once dns is set, the builder cannot return it to null.
         */
        fun dns(dns: IpAddress) = apply {
            this.dns = dns
        }

        fun isLocalLanAllowed(isLocalLanEnabled: Boolean) = apply {
            this.isLocalLanEnabled = isLocalLanEnabled
        }

        fun port(port: VpnPortOptions) = apply {
            this.port = port
        }

        fun reconnectOn(reconnectOn: Boolean) = apply {
            this.reconnectOn = reconnectOn
        }

        fun remoteId(remoteId: String) = apply {
            this.remoteId = remoteId
        }

        fun scrambleOn(scrambleOn: Boolean) = apply {
            this.scrambleOn = scrambleOn
        }

        fun shouldLoadBalanceRestrictByProtocol(useLoadBalanceOnlyByProtocol: Boolean) = apply {
            this.shouldLoadBalanceRestrictByProtocol = useLoadBalanceOnlyByProtocol
        }

        fun shouldOverrideMobileMtu(shouldOverrideMobileMtu: Boolean) = apply {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu
        }

        fun splitTunnelApps(splitTunnelApps: List<String>) = apply {
            this.splitTunnelApps = splitTunnelApps
        }

        /**
         * Sets protocol, which is separate from connectionProtocol. Only connectionProtocol picks
         * the default port in build.
         */
        fun vpnProtocol(vpnProtocol: VpnProtocolOptions) = apply {
            this.protocol = vpnProtocol
        }

    }

    /**
     * Fixes remoteId to null, the connection protocol to OPENVPN and debugLevel to 3. The other
     * omitted fields get the primary constructor's default values.
     */
    @Suppress("unused")
    constructor(
        username: String,
        password: String,
        scrambleOn: Boolean,
        reconnectOn: Boolean,
        port: VpnPortOptions,
        protocol: VpnProtocolOptions
    ) : this(
        username,
        password,
        scrambleOn,
        reconnectOn,
        null,
        port,
        protocol,
        VpnConnectionProtocolOptions.OPENVPN,
        3,
        false,
        ArrayList(),
        false,
        ApiAuthMode.USERNAME_PASSWORD_AUTH,
        true,
        null
    )

    /**
     * Mirrors the first nine primary parameters and their defaults and fills the last six with the
     * primary defaults. No port swap happens here.
     */
    @Suppress("unused")
    constructor(
        username: String,
        password: String,
        scrambleOn: Boolean = false,
        reconnectOn: Boolean = true,
        remoteId: String? = null,
        port: VpnPortOptions = VpnPortOptions.PORT_DEFAULT,
        protocol: VpnProtocolOptions = VpnProtocolOptions.PROTOCOL_UDP,
        connectionProtocol: VpnConnectionProtocolOptions = VpnConnectionProtocolOptions.OPENVPN,
        @IntRange(from = 0, to = 11) debugLevel: Int = 5
    ) : this(
        username,
        password,
        scrambleOn,
        reconnectOn,
        remoteId,
        port,
        protocol,
        connectionProtocol,
        debugLevel,
        false,
        ArrayList(),
        false,
        ApiAuthMode.USERNAME_PASSWORD_AUTH,
        true,
        null
    )
}
