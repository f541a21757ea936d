/*
 * Describes one VPN connection setup: credentials, port, transport and connection protocol,
 * split-tunnel apps, domains and several switches, all fixed once built.
 * ConnectionConfigurationBuilder is the path to an instance. Its constructor takes the username
 * and password and fills in defaults. Each with* call changes one setting and returns the same
 * builder for chaining. build() resolves the port and copies the current settings into a new
 * ConnectionConfiguration. The builder hands over its own list objects, so every configuration
 * built from one builder shares those lists with it. getUsernameForDomain derives the login name
 * for a given domain from the stored username.
 */
package app.vpn.model;

import app.vpn.config.ConfigurationOverride;
import com.cyvano.vpn.core.configuration.ApiAuthMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConnectionConfiguration {
    private final String username;
    private final String password;
    private final boolean scrambleOn;
    private final boolean reconnectOn;
    private final String remoteId;
    private final VpnPortOptions port;
    private final VpnProtocolChoice protocol;
    private final ConnectionProtocol connectionProtocol;
    private final int debugLevel;
    private final boolean isLocalLanEnabled;
    /**
     * Raw list held by reference as given; neither this class nor its builder copies it.
     */
    private final List splitTunnelApps;
    private final List domains;
    private final boolean shouldOverrideMobileMtu;
    private final ApiAuthMode apiAuthMode;
    private final boolean shouldLoadBalanceRestrictByProtocol;

    public final ConfigurationOverride getDns() {
        return null;
    }

    public final ApiAuthMode getApiAuthMode() {
        return this.apiAuthMode;
    }

    public final ConnectionProtocol getConnectionProtocol() {
        return this.connectionProtocol;
    }

    public final int getDebugLevel() {
        return this.debugLevel;
    }

    public final List getDomains() {
        return this.domains;
    }

    public final String getPassword() {
        return this.password;
    }

    public final VpnPortOptions getPort() {
        return this.port;
    }

    public final VpnProtocolChoice getProtocol() {
        return this.protocol;
    }

    public final boolean getReconnectOn() {
        return this.reconnectOn;
    }

    public final String getRemoteId() {
        return this.remoteId;
    }

    public final boolean getScrambleOn() {
        return this.scrambleOn;
    }

    public final boolean getShouldLoadBalanceRestrictByProtocol() {
        return this.shouldLoadBalanceRestrictByProtocol;
    }

    public final boolean getShouldOverrideMobileMtu() {
        return this.shouldOverrideMobileMtu;
    }

    public final List getSplitTunnelApps() {
        return this.splitTunnelApps;
    }

    public final boolean isLocalLanEnabled() {
        return this.isLocalLanEnabled;
    }

    /**
     * The ternary yields 1 for a null or blank domain and 0 otherwise, so comparing with 0 means
     * the domain has some non-whitespace text. For username "u", domain "d" gives "u@d", while
     * null, "" or "  " give just "u". The domain is appended as given, without trimming.
     */
    public final String getUsernameForDomain(String domain) {
        String email = domain;

        return ((email == null || StringsKt.isBlank(email)) ? 1 : 0) == 0
                ? this.username + "@" + domain
                : this.username;
    }

    /**
     * Eight reference arguments are checked for null, and remoteId may be null. The two lists are
     * stored as passed, not copied.
     */
    public ConnectionConfiguration(String username, String password, boolean scrambleOn,
            boolean reconnectOn, String remoteId, VpnPortOptions port, VpnProtocolChoice protocol,
            ConnectionProtocol connectionProtocol, int debugLevel, boolean isLocalLanEnabled,
            List splitTunnelApps, List domains, boolean shouldOverrideMobileMtu,
            ApiAuthMode apiAuthMode, boolean shouldLoadBalanceRestrictByProtocol,
            ConfigurationOverride dns) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(connectionProtocol, "connectionProtocol");
        Intrinsics.checkNotNullParameter(splitTunnelApps, "splitTunnelApps");
        Intrinsics.checkNotNullParameter(domains, "domains");
        Intrinsics.checkNotNullParameter(apiAuthMode, "apiAuthMode");

        this.username = username;
        this.password = password;
        this.scrambleOn = scrambleOn;
        this.reconnectOn = reconnectOn;
        this.remoteId = remoteId;
        this.port = port;
        this.protocol = protocol;
        this.connectionProtocol = connectionProtocol;
        this.debugLevel = debugLevel;
        this.isLocalLanEnabled = isLocalLanEnabled;
        this.splitTunnelApps = splitTunnelApps;
        this.domains = domains;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.apiAuthMode = apiAuthMode;
        this.shouldLoadBalanceRestrictByProtocol = shouldLoadBalanceRestrictByProtocol;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectionConfiguration)) return false;

        ConnectionConfiguration other = (ConnectionConfiguration) o;

        // Compares in field order. protocol, connectionProtocol and apiAuthMode are compared by
        // reference with !=. port, the strings and the lists go through areEqual, which calls
        // equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.username, other.username)) return false;
        if (!Intrinsics.areEqual(this.password, other.password)) return false;
        if (this.scrambleOn != other.scrambleOn) return false;
        if (this.reconnectOn != other.reconnectOn) return false;
        if (!Intrinsics.areEqual(this.remoteId, other.remoteId)) return false;
        if (!Intrinsics.areEqual(this.port, other.port)) return false;
        if (this.protocol != other.protocol) return false;
        if (this.connectionProtocol != other.connectionProtocol) return false;
        if (this.debugLevel != other.debugLevel) return false;
        if (this.isLocalLanEnabled != other.isLocalLanEnabled) return false;
        if (!Intrinsics.areEqual(this.splitTunnelApps, other.splitTunnelApps)) return false;
        if (!Intrinsics.areEqual(this.domains, other.domains)) return false;
        if (this.shouldOverrideMobileMtu != other.shouldOverrideMobileMtu) return false;
        if (this.apiAuthMode != other.apiAuthMode) return false;
        if (this.shouldLoadBalanceRestrictByProtocol != other.shouldLoadBalanceRestrictByProtocol)
            return false;
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes fields in the same order as equals with the multiply-by-31 scheme. Only remoteId
        // may be null, so only it is guarded and counts as 0. The lists contribute their
        // element-based hashCode, so the result follows their current contents.
        int hash = ((((this.username.hashCode() * 31) + this.password.hashCode()) * 31)
                + Boolean.hashCode(this.scrambleOn)) * 31;

        hash = (hash + Boolean.hashCode(this.reconnectOn)) * 31;

        hash = (hash + (this.remoteId != null ? this.remoteId.hashCode() : 0)) * 31;

        hash = (hash + this.port.hashCode()) * 31;

        hash = (hash + this.protocol.hashCode()) * 31;

        hash = (hash + this.connectionProtocol.hashCode()) * 31;

        hash = (hash + this.debugLevel) * 31;

        hash = (hash + Boolean.hashCode(this.isLocalLanEnabled)) * 31;

        hash = (hash + this.splitTunnelApps.hashCode()) * 31;

        hash = (hash + this.domains.hashCode()) * 31;

        hash = (hash + Boolean.hashCode(this.shouldOverrideMobileMtu)) * 31;

        hash = (hash + this.apiAuthMode.hashCode()) * 31;

        hash = (hash + Boolean.hashCode(this.shouldLoadBalanceRestrictByProtocol)) * 31;

        return hash + 0;
    }

    @Override
    public String toString() {
        return "VpnConnectionConfiguration(username=" + this.username + ", password="
                + this.password + ", scrambleOn=" + this.scrambleOn + ", reconnectOn="
                + this.reconnectOn + ", remoteId=" + this.remoteId + ", port=" + this.port
                + ", protocol=" + this.protocol + ", connectionProtocol=" + this.connectionProtocol
                + ", debugLevel=" + this.debugLevel + ", isLocalLanEnabled=" + this.isLocalLanEnabled
                + ", splitTunnelApps=" + this.splitTunnelApps + ", domains=" + this.domains
                + ", shouldOverrideMobileMtu=" + this.shouldOverrideMobileMtu + ", apiAuthMode="
                + this.apiAuthMode + ", shouldLoadBalanceRestrictByProtocol="
                + this.shouldLoadBalanceRestrictByProtocol + ", dns=" + null + ")";
    }

    /**
     * Collects settings for ConnectionConfiguration. The credentials are fixed at construction.
     * Every other field starts at a default and can be changed by the with* methods. build() may
     * be called more than once, each time reading the settings as they are then.
     */
    public static final class ConnectionConfigurationBuilder {
        private final String username;
        private final String password;
        private boolean scrambleOn;
        private boolean reconnectOn;
        private String remoteId;
        private VpnPortOptions port;
        private VpnProtocolChoice protocol;
        private ConnectionProtocol connectionProtocol;
        private int debugLevel;
        private boolean isLocalLanEnabled;
        private List splitTunnelApps;
        private List domains;
        private boolean shouldOverrideMobileMtu;
        private ApiAuthMode apiAuthMode;
        private boolean shouldLoadBalanceRestrictByProtocol;

        public ConnectionConfigurationBuilder(String username, String password) {
            Intrinsics.checkNotNullParameter(username, "username");
            Intrinsics.checkNotNullParameter(password, "password");

            this.username = username;
            this.password = password;

            // These defaults differ from Java's zero values: reconnect on, PORT_HTTPS,
            // PROTOCOL_UDP, OPENVPN, empty lists, USERNAME_PASSWORD_AUTH and load-balance
            // restriction on. scrambleOn, debugLevel, isLocalLanEnabled, shouldOverrideMobileMtu
            // and remoteId stay false, 0 or null.
            this.reconnectOn = true;
            this.port = VpnPortOptions.PORT_HTTPS;
            this.protocol = VpnProtocolChoice.PROTOCOL_UDP;
            this.connectionProtocol = ConnectionProtocol.OPENVPN;

            // These list objects are passed by reference to each built configuration, not copied.
            this.splitTunnelApps = new ArrayList();
            this.domains = new ArrayList();

            this.apiAuthMode = ApiAuthMode.USERNAME_PASSWORD_AUTH;
            this.shouldLoadBalanceRestrictByProtocol = true;
        }

        /**
         * Null is rejected here because the configuration constructor also requires a non-null
         * mode.
         */
        public final ConnectionConfigurationBuilder withApiAuthMode(ApiAuthMode apiAuthMode) {
            Intrinsics.checkNotNullParameter(apiAuthMode, "apiAuthMode");
            this.apiAuthMode = apiAuthMode;
            return this;
        }

        /**
         * build() keeps the substituted port out of the builder, so a later build() picks the
         * port again from the connection protocol chosen at that time.
         */
        public final ConnectionConfiguration build() {
            // The default port is replaced by the one matching the chosen connection protocol
            VpnPortOptions port = this.port;
            // areEqual cannot tell the default from a PORT_HTTPS set through withPort, so an
            // explicit PORT_HTTPS is replaced as well. For example, a fresh builder given
            // withConnectionProtocol(IKEV2) builds with PORT_IKE, and one left on OPENVPN builds
            // with PORT_TLS. Any other port passes through unchanged.
            if (Intrinsics.areEqual(this.port, VpnPortOptions.PORT_HTTPS)) {
                VpnPortOptions vpnPortOptions;
                switch (this.connectionProtocol) {
                    case OPENVPN:
                        vpnPortOptions = VpnPortOptions.PORT_TLS;
                        break;

                    case WIREGUARD:
                        vpnPortOptions = VpnPortOptions.PORT_HTTPS_FALLBACK;
                        break;

                    case IKEV2:
                        vpnPortOptions = VpnPortOptions.PORT_IKE;
                        break;

                    // Reached only by a ConnectionProtocol constant with no case above. All three
                    // current constants have one, so adding a constant without a case makes
                    // build() throw.
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                port = vpnPortOptions;
            }

            // The arguments follow the constructor's parameter order exactly. Several booleans sit
            // next to each other, so a swap would still compile.
            return new ConnectionConfiguration(this.username, this.password, this.scrambleOn,
                    this.reconnectOn, this.remoteId, port, this.protocol, this.connectionProtocol,
                    this.debugLevel, this.isLocalLanEnabled, this.splitTunnelApps, this.domains,
                    this.shouldOverrideMobileMtu, this.apiAuthMode,
                    this.shouldLoadBalanceRestrictByProtocol, null);
        }

        /**
         * Also decides which port build() substitutes while the port is still PORT_HTTPS. Calling
         * this before or after withPort makes no difference, because the choice is made only at
         * build time.
         */
        public final ConnectionConfigurationBuilder withConnectionProtocol(
                ConnectionProtocol connectionProtocol) {
            Intrinsics.checkNotNullParameter(connectionProtocol, "connectionProtocol");
            this.connectionProtocol = connectionProtocol;
            return this;
        }

        /**
         * Stored without any range check.
         */
        public final ConnectionConfigurationBuilder withDebugLevel(int debugLevel) {
            this.debugLevel = debugLevel;
            return this;
        }

        /**
         * Setting any port other than PORT_HTTPS turns off the substitution in build().
         */
        public final ConnectionConfigurationBuilder withPort(VpnPortOptions port) {
            Intrinsics.checkNotNullParameter(port, "port");
            this.port = port;
            return this;
        }

        public final ConnectionConfigurationBuilder withReconnectOn(boolean reconnectOn) {
            this.reconnectOn = reconnectOn;
            return this;
        }

        /**
         * Rejects null, so once remoteId is set it cannot be cleared back to null through this
         * builder.
         */
        public final ConnectionConfigurationBuilder withRemoteId(String remoteId) {
            Intrinsics.checkNotNullParameter(remoteId, "remoteId");
            this.remoteId = remoteId;
            return this;
        }

        public final ConnectionConfigurationBuilder withScrambleOn(boolean scrambleOn) {
            this.scrambleOn = scrambleOn;
            return this;
        }

        public final ConnectionConfigurationBuilder withShouldOverrideMobileMtu(
                boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        /**
         * Sets the transport choice; unlike the connection protocol, it plays no part in the port
         * substitution in build().
         */
        public final ConnectionConfigurationBuilder withProtocol(VpnProtocolChoice vpnProtocol) {
            Intrinsics.checkNotNullParameter(vpnProtocol, "vpnProtocol");
            this.protocol = vpnProtocol;
            return this;
        }
    }
}
