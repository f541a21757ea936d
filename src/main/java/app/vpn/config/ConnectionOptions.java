/*
 * Holds a fixed set of connection settings that is created only through the nested Builder.
 * Callers chain setters on a Builder, then build() hands the builder to the private constructor,
 * which reads every value back through the builder's getters and copies it into final fields.
 * Later setter calls on the same builder do not change options already built, except through the
 * lists, which are stored by reference and not copied. A reference field whose setter was never
 * called stays null, because only the connection protocol and the two lists start with a value.
 */
package app.vpn.config;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.wireguard.api.model.Interface;
import com.cyvano.vpn.core.wireguard.api.model.Peer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.ConnectedProtocol;
import app.model.ServerStatus;
import app.vpn.auth.Credentials2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import vpn.notification.NotificationConfiguration;

public final class ConnectionOptions {
    private final Credentials2 credentials;
    private final boolean scrambleOn;
    private final boolean reconnectOn;
    /**
     * Any int is accepted here, a negative one included, since neither setPort nor build() checks
     * the range.
     */
    private final int port;
    @NotNull
    private final ConnectedProtocol protocol;
    @NotNull
    private final String protocolConfig;

    @NotNull
    private final String remoteId;

    @NotNull
    private final ServerStatus server;
    private final boolean overrideMobileMtu;
    @NotNull
    private final List<String> splitTunnelApps;
    @NotNull
    private final NotificationConfiguration notificationConfiguration;
    /**
     * This field and the two lists are never null after build(), since the builder starts each of
     * them with a value and their setters refuse null.
     */
    private final VpnConnectionProtocol connectionProtocol;
    private final int debugLevel;
    @NotNull
    private final List<String> domains;

    private final NotificationConfiguration vpnRevokedNotification;

    private final Interface wireGuardInterface;
    private final com.cyvano.vpn.core.wireguard.api.model.Peer wireGuardPeer;


    private final boolean localLanAllowed;

    /**
     * Values are copied exactly as the builder holds them. A null credentials, server, protocol,
     * protocolConfig, remoteId or notificationConfiguration means the matching setter was never
     * called.
     */
    private ConnectionOptions(Builder builder) {
        this.credentials = builder.getCredentials();
        this.server = builder.getServer();
        this.remoteId = builder.getRemoteId();
        this.scrambleOn = builder.getScrambleOn();
        this.reconnectOn = builder.getReconnectOn();
        this.port = builder.getPort();
        this.protocolConfig = builder.getProtocolConfig();
        this.protocol = builder.getProtocol();
        this.notificationConfiguration = builder.getNotificationConfiguration();
        this.connectionProtocol = builder.getConnectionProtocol();
        this.debugLevel = builder.getDebugLevel();
        // Both lists are the same instances the builder holds, which are the ones passed to its
        // setters. A later change to such a list, for example adding one app name, shows up in
        // this object and in every other object built from that builder.
        this.splitTunnelApps = builder.getSplitTunnelApps();
        this.domains = builder.getDomains();
        this.localLanAllowed = builder.getLocalLanAllowed();
        this.overrideMobileMtu = builder.getOverrideMobileMtu();

        // might be null
        this.vpnRevokedNotification = builder.getVpnRevokedNotification();


        // These stay null unless set. Their setters refuse null, so null here means the WireGuard
        // values were never supplied.
        this.wireGuardInterface = builder.getWireGuardInterface();
        this.wireGuardPeer = builder.getWireGuardPeer();

    }

    public final VpnConnectionProtocol getConnectionProtocol() {
        return connectionProtocol;
    }

    public final @NotNull Credentials2 getCredentials() {
        return credentials;
    }

    public final int getDebugLevel() {
        return debugLevel;
    }

    // No override is ever configured.
    public final @Nullable ConfigurationOverride getConfigurationOverride() {
        return null;
    }


    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes what every
     * holder of that list sees.
     */
    public final @NotNull List<String> getDomains() {
        return domains;
    }

    public final @NotNull NotificationConfiguration getNotificationConfiguration() {
        return notificationConfiguration;
    }

    public final int getPort() {
        return this.port;
    }

    public final @NotNull ConnectedProtocol getProtocol() {
        return protocol;
    }

    public final @NotNull String getRemoteId() {
        return remoteId;
    }

    public final @NotNull ServerStatus getServer() {
        return this.server;
    }

    public final boolean isOverrideMobileMtu() {
        return this.overrideMobileMtu;
    }

    /**
     * The live list is returned here too, shared in the same way as the list from getDomains.
     */
    public final @NotNull List<String> getSplitTunnelApps() {
        return this.splitTunnelApps;
    }

    public final NotificationConfiguration getVpnRevokedNotification() {
        return this.vpnRevokedNotification;
    }

    public final Interface getWireGuardInterface() {
        return this.wireGuardInterface;
    }

    public final com.cyvano.vpn.core.wireguard.api.model.Peer getWireGuardPeer() {
        return this.wireGuardPeer;
    }

    public final boolean isLocalLanAllowed() {
        return this.localLanAllowed;
    }

    public final boolean isReconnectOn() {
        return reconnectOn;
    }

    public final boolean isScrambleOn() {
        return scrambleOn;
    }

    /**
     * Public route to the private constructor. The marker argument is never read, so any value
     * works, null included.
     */
    public ConnectionOptions(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    /**
     * Mutable and with no locking, so fill it from one thread. Without setters the defaults are
     * OPENVPN, debug level 3, port 0, every flag false and empty lists.
     */
    @SuppressWarnings("unchecked")
    public static final class Builder {
        private int port;
        private ConnectedProtocol protocol;
        private String protocolConfig;
        private String remoteId;
        private ServerStatus server;
        private Credentials2 credentials;
        private boolean overrideMobileMtu;
        private NotificationConfiguration notificationConfiguration;
        private boolean scrambleOn;
        private boolean reconnectOn;
        private boolean localLanAllowed;
        private VpnConnectionProtocol connectionProtocol = VpnConnectionProtocol.OPENVPN;
        /**
         * Kept unless setDebugLevel is called. setDebugLevel stores any int, including 0 or a
         * negative value, without checking it.
         */
        private int debugLevel = 3;

        /**
         * Each builder starts with its own fresh list. setSplitTunnelApps swaps in the caller's
         * list and does not copy items into this one.
         */
        @NotNull
        private List<String> splitTunnelApps = new ArrayList();
        @NotNull
        private List<String> domains = new ArrayList();

        /**
         * Stays null unless setVpnRevokedNotification is called, and build() then passes that null
         * through.
         */
        private NotificationConfiguration vpnRevokedNotification;

        private Interface wireGuardInterface;
        private com.cyvano.vpn.core.wireguard.api.model.Peer wireGuardPeer;


        /**
         * Stores the value as given, with no range check here or in build().
         */
        @NotNull
        public final Builder setPort(int port) {
            this.port = port;
            return this;
        }

        /**
         * Every object setter in this builder rejects null up front with checkNotNullParameter,
         * which throws naming the parameter, so the field keeps its previous value.
         */
        @NotNull
        public final Builder setProtocol(@NotNull ConnectedProtocol protocol) {
            Intrinsics.checkNotNullParameter(protocol, "protocol");
            this.protocol = protocol;
            return this;
        }

        @NotNull
        public final Builder setProtocolConfig(@NotNull String protocolConfig) {
            Intrinsics.checkNotNullParameter(protocolConfig, "protocolConfig");
            this.protocolConfig = protocolConfig;
            return this;
        }

        @NotNull
        public final Builder setReconnectOn(boolean reconnectOn) {
            this.reconnectOn = reconnectOn;
            return this;
        }

        @NotNull
        public final Builder setRemoteId(@NotNull String remoteId) {
            Intrinsics.checkNotNullParameter(remoteId, "remoteId");
            this.remoteId = remoteId;
            return this;
        }

        @NotNull
        public final Builder setScrambleOn(boolean scrambleOn) {
            this.scrambleOn = scrambleOn;
            return this;
        }

        @NotNull
        public final Builder setServer(@NotNull ServerStatus server) {
            Intrinsics.checkNotNullParameter(server, "server");
            this.server = server;
            return this;
        }

        @NotNull
        public final Builder setOverrideMobileMtu(boolean overrideMobileMtu) {
            this.overrideMobileMtu = overrideMobileMtu;
            return this;
        }

        /**
         * Replaces the current list with the caller's instance. Items are not copied, so the
         * caller keeps a live handle on what build() will store.
         */
        @NotNull
        public final Builder setSplitTunnelApps(@NotNull List<String> splitTunnelApps) {
            Intrinsics.checkNotNullParameter(splitTunnelApps, "splitTunnelApps");
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }


        public final Builder setVpnRevokedNotification(NotificationConfiguration vpnRevokedNotification) {
            Intrinsics.checkNotNullParameter(vpnRevokedNotification, "vpnRevokedNotification");
            this.vpnRevokedNotification = vpnRevokedNotification;
            return this;
        }

        /**
         * The parameter name differs from the field name, so a null argument is reported as
         * wireGuardClientInterface.
         */
        public final Builder setWireGuardInterface(Interface wireGuardClientInterface) {
            Intrinsics.checkNotNullParameter(wireGuardClientInterface, "wireGuardClientInterface");
            this.wireGuardInterface = wireGuardClientInterface;
            return this;
        }

        public final Builder setWireGuardPeer(com.cyvano.vpn.core.wireguard.api.model.Peer wireGuardClientPeer) {
            Intrinsics.checkNotNullParameter(wireGuardClientPeer, "wireGuardClientPeer");
            this.wireGuardPeer = wireGuardClientPeer;
            return this;
        }


        /**
         * A null argument is reported as credentialsAuthentication, although the value lands in
         * the credentials field that build() reads.
         */
        public final Builder setCredentials(@NotNull Credentials2 credentialsAuthentication) {
            Intrinsics.checkNotNullParameter(credentialsAuthentication, "credentialsAuthentication");
            this.credentials = credentialsAuthentication;
            return this;
        }

        /**
         * May be called more than once. Each call returns a new ConnectionOptions holding the
         * builder's current values, so setters called afterwards affect only later builds, apart
         * from changes made inside the shared lists.
         */
        public final ConnectionOptions build() {
            return new ConnectionOptions(this);
        }

        public final Builder setConnectionProtocol(@NotNull VpnConnectionProtocol connectionProtocol) {
            Intrinsics.checkNotNullParameter(connectionProtocol, "connectionProtocol");
            this.connectionProtocol = connectionProtocol;
            return this;
        }

        public final Builder setDebugLevel(int debugLevel) {
            this.debugLevel = debugLevel;
            return this;
        }

        /**
         * Replaces the domain list by reference, the same way setSplitTunnelApps does.
         */
        public final Builder setDomains(@NotNull List<String> domains) {
            Intrinsics.checkNotNullParameter(domains, "domains");
            this.domains = domains;
            return this;
        }


        /**
         * The private ConnectionOptions constructor reads every value through these Builder
         * getters. A reference that was never set comes back as null.
         */
        @NotNull
        public final VpnConnectionProtocol getConnectionProtocol() {
            return this.connectionProtocol;
        }

        @NotNull
        public final Credentials2 getCredentials() {
            return this.credentials;
        }


        public final int getDebugLevel() {
            return this.debugLevel;
        }

        public final @Nullable ConfigurationOverride getConfigurationOverride() {
            return null;
        }

        @NotNull
        public final List<String> getDomains() {
            return this.domains;
        }

        @NotNull
        public final NotificationConfiguration getNotificationConfiguration() {
            return this.notificationConfiguration;
        }

        public final int getPort() {
            return port;
        }

        @NotNull
        public final ConnectedProtocol getProtocol() {
            return protocol;
        }

        @NotNull
        public final String getProtocolConfig() {
            return protocolConfig;
        }

        @NotNull
        public final String getRemoteId() {
            return remoteId;
        }

        @NotNull
        public final ServerStatus getServer() {
            return server;
        }

        public final boolean getOverrideMobileMtu() {
            return overrideMobileMtu;
        }

        @NotNull
        public final List<String> getSplitTunnelApps() {
            return splitTunnelApps;
        }

        public final NotificationConfiguration getVpnRevokedNotification() {
            return vpnRevokedNotification;
        }

        public final Interface getWireGuardInterface() {
            return this.wireGuardInterface;
        }

        public final com.cyvano.vpn.core.wireguard.api.model.Peer getWireGuardPeer() {
            return this.wireGuardPeer;
        }


        /**
         * The flag is copied into isLocalLanAllowed() of every options object built after this
         * call.
         */
        @NotNull
        public final Builder setLocalLanAllowed(boolean localLanAllowed) {
            this.localLanAllowed = localLanAllowed;
            return this;
        }

        public final boolean getLocalLanAllowed() {
            return this.localLanAllowed;
        }


        public final boolean getReconnectOn() {
            return reconnectOn;
        }

        public final boolean getScrambleOn() {
            return scrambleOn;
        }

        /**
         * Until this is called, built options carry a null notification configuration, because the
         * field has no starting value.
         */
        @NotNull
        public final Builder setNotificationConfiguration(@NotNull NotificationConfiguration notificationConfiguration) {
            Intrinsics.checkNotNullParameter(notificationConfiguration, "notificationConfiguration");
            this.notificationConfiguration = notificationConfiguration;
            return this;
        }

    }

}
