/*
 * Holds one fixed snapshot of VPN settings: the target server, an optional remote id, protocol and
 * port choices, flags, debug level, app and domain lists, and the API auth mode. The constructor
 * refuses null for every parameter marked @NotNull, stores each value in a final field, and the
 * getters return those values. equals, hashCode and toString all walk the fields in the same
 * order.
 */
package app.vpn.config;

import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.configuration.VpnPort;
import com.cyvano.vpn.core.configuration.VpnProtocol;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.ServerStatus;
import kotlin.jvm.internal.Intrinsics;

public final class VpnConfiguration {

  
    @NotNull
    private final ServerStatus server;
    /**
     * This is the only nullable field, and equals and hashCode handle its null case explicitly.
     */
    @Nullable
    private final String remoteId;
    private final boolean scrambleOn;
    private final boolean reconnectOn;
    @NotNull
    private final VpnPort port;
    @NotNull
    private final VpnProtocol protocol;
    @NotNull
    private final VpnConnectionProtocol connectionProtocol;
    /**
     * Stored as given with no range check, and it enters hashCode as its raw int value.
     */
    private final int debugLevel;

    /**
     * Both lists are kept by reference and not copied. Later changes made through the caller's
     * list therefore also change the equals and hashCode results for this object.
     */
    @NotNull
    private final List<String> splitTunnelApps;
    @NotNull
    private final List<String> domains;


    private final boolean localLanAllowed;
    private final boolean overrideMobileMtu;

    @NotNull
    private final ApiAuthMode apiAuthMode;


    public VpnConfiguration(
            @NotNull ServerStatus server,
            @Nullable String remoteId,
            boolean scrambleOn,
            boolean reconnectOn,
            @NotNull VpnPort port,
            @NotNull VpnProtocol protocol,
            @NotNull VpnConnectionProtocol connectionProtocol,
            int debugLevel,
            @NotNull List<String> splitTunnelApps,
            @NotNull List<String> domains,
            boolean localLanAllowed,
            boolean overrideMobileMtu,
            @NotNull ApiAuthMode apiAuthMode,
            @Nullable ConfigurationOverride configurationOverride) {
        // These checks throw, naming the parameter, before any field is set, so no half-built
        // object is returned.
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(connectionProtocol, "connectionProtocol");
        Intrinsics.checkNotNullParameter(splitTunnelApps, "splitTunnelApps");
        Intrinsics.checkNotNullParameter(domains, "domains");
        Intrinsics.checkNotNullParameter(apiAuthMode, "apiAuthMode");

        this.server = server;
        this.remoteId = remoteId;
        this.scrambleOn = scrambleOn;
        this.reconnectOn = reconnectOn;
        this.port = port;
        this.protocol = protocol;
        this.connectionProtocol = connectionProtocol;
        this.debugLevel = debugLevel;
        this.splitTunnelApps = splitTunnelApps;
        this.domains = domains;
        this.localLanAllowed = localLanAllowed;
        this.overrideMobileMtu = overrideMobileMtu;
        this.apiAuthMode = apiAuthMode;
    }

    public final @NotNull ApiAuthMode getApiAuthMode() {
        return this.apiAuthMode;
    }

    public final @NotNull VpnConnectionProtocol getConnectionProtocol() {
        return this.connectionProtocol;
    }

    public final int getDebugLevel() {
        return this.debugLevel;
    }

    public final @Nullable ConfigurationOverride getConfigurationOverride() {
        return null;
    }

    public final @NotNull List<String> getDomains() {
        return this.domains;
    }

    public final @NotNull VpnPort getPort() {
        return this.port;
    }

    public final @NotNull VpnProtocol getProtocol() {
        return this.protocol;
    }

    public final boolean isReconnectOn() {
        return this.reconnectOn;
    }

    public final @Nullable String getRemoteId() {
        return this.remoteId;
    }

    public final boolean isScrambleOn() {
        return this.scrambleOn;
    }

    @NotNull
    public final ServerStatus getServer() {
        return this.server;
    }

    public final boolean isOverrideMobileMtu() {
        return this.overrideMobileMtu;
    }

    @NotNull
    public final List<String> getSplitTunnelApps() {
        return this.splitTunnelApps;
    }

    public final boolean isLocalLanAllowed() {
        return this.localLanAllowed;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VpnConfiguration)) {
            return false;
        } else {
            // Fields are compared in declaration order, and the method returns false at the first
            // difference. areEqual is a null-safe equals, which the nullable remoteId needs.
            VpnConfiguration that = (VpnConfiguration)other;
            if (!Intrinsics.areEqual(this.server, that.server)) {
                return false;
            } else if (!Intrinsics.areEqual(this.remoteId, that.remoteId)) {
                return false;
            } else if (this.scrambleOn != that.scrambleOn) {
                return false;
            } else if (this.reconnectOn != that.reconnectOn) {
                return false;
            } else if (!Intrinsics.areEqual(this.port, that.port)) {
                return false;
            } else if (this.protocol != that.protocol) {
                // protocol, connectionProtocol and apiAuthMode are compared with != and not
                // equals(). This matches value equality only when each value has a single
                // instance, as enum constants do.
                return false;
            } else if (this.connectionProtocol != that.connectionProtocol) {
                return false;
            } else if (this.debugLevel != that.debugLevel) {
                return false;
            } else if (!Intrinsics.areEqual(this.splitTunnelApps, that.splitTunnelApps)) {
                // List equality needs the same elements in the same order, so the same apps listed
                // in another order make the objects unequal.
                return false;
            } else if (!Intrinsics.areEqual(this.domains, that.domains)) {
                return false;
            } else if (this.localLanAllowed != that.localLanAllowed) {
                return false;
            } else if (this.overrideMobileMtu != that.overrideMobileMtu) {
                return false;
            } else if (this.apiAuthMode != that.apiAuthMode) {
                return false;
            } else {
                // Both overrides come from getConfigurationOverride(), which returns null, so this
                // last step never rejects a match.
                ConfigurationOverride override = this.getConfigurationOverride();
                ConfigurationOverride otherOverride = that.getConfigurationOverride();
                if (!Intrinsics.areEqual(override, otherOverride)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the total by 31 and adds the next field's hash, with int overflow
        // wrapping silently. For example, a server hash of 1 and a null remoteId give 31 * 1 + 0 =
        // 31. A false scrambleOn then gives 31 * 31 + 1237 = 2198, since Boolean.hashCode is 1231
        // for true and 1237 for false.
        int result = this.server.hashCode();
        int remoteIdHash = this.remoteId == null ? 0 : this.remoteId.hashCode();

        result = 31 * result + remoteIdHash;
        result = 31 * result + Boolean.hashCode(this.scrambleOn);
        result = 31 * result + Boolean.hashCode(this.reconnectOn);
        result = 31 * result + this.port.hashCode();
        result = 31 * result + this.protocol.hashCode();
        result = 31 * result + this.connectionProtocol.hashCode();
        result = 31 * result + this.debugLevel;
        result = 31 * result + this.splitTunnelApps.hashCode();
        result = 31 * result + this.domains.hashCode();
        result = 31 * result + Boolean.hashCode(this.localLanAllowed);
        result = 31 * result + Boolean.hashCode(this.overrideMobileMtu);
        result = 31 * result + this.apiAuthMode.hashCode();
        ConfigurationOverride override = this.getConfigurationOverride();
        // A null override adds 0, the same rule used for remoteId.
        result = 31 * result + (override == null ? 0 : override.hashCode());
        return result;
    }

    @Override
    public @NotNull String toString() {
        // Three labels in the text differ from the field names: isLocalLanAllowed,
        // shouldOverrideMobileMtu and dns. The dns entry prints the override from
        // getConfigurationOverride(), which is null, so it reads dns=null.
        ServerStatus server = this.server;

        String remoteId = this.remoteId;
        boolean scrambleOn = this.scrambleOn;
        boolean reconnectOn = this.reconnectOn;
        VpnPort port = this.port;
        VpnProtocol protocol = this.protocol;
        VpnConnectionProtocol connectionProtocol = this.connectionProtocol;
        int debugLevel = this.debugLevel;
        List splitTunnelApps = this.splitTunnelApps;
        List domains = this.domains;
        boolean localLanAllowed = this.localLanAllowed;
        boolean overrideMobileMtu = this.overrideMobileMtu;
        ApiAuthMode apiAuthMode = this.apiAuthMode;
        ConfigurationOverride override = this.getConfigurationOverride();
        return "VpnConfiguration(server=" + server + ", remoteId=" + remoteId + ", scrambleOn=" + scrambleOn + ", reconnectOn=" + reconnectOn + ", port=" + port + ", protocol=" + protocol + ", connectionProtocol=" + connectionProtocol + ", debugLevel=" + debugLevel + ", splitTunnelApps=" + splitTunnelApps + ", domains=" + domains + ", isLocalLanAllowed=" + localLanAllowed + ", shouldOverrideMobileMtu=" + overrideMobileMtu + ", apiAuthMode=" + apiAuthMode + ", dns=" + override + ")";
    }
}
