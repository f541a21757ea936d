/*
 * Settings cannot be created; it only groups two nested models. GeneralConnection holds the
 * options, which can be changed. ConnectionRequest holds a location that cannot change. In both,
 * non-null checks in the constructors and setters keep every reference field from being null.
 */
package com.velvivia.consumervpn.domain.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The user's connection settings: the general options and the requested server location.
 */
public final class Settings {
    /**
     * The private constructor means no Settings instance is ever made; only the nested classes are
     * used.
     */
    private Settings() {
    }

    /**
     * The options of the settings screen. Mutable: the settings presenter changes the held value
     * in place and then stores it.
     */
    public static final class GeneralConnection {
        private boolean autoReconnect;
        private boolean lanAccess;
        private VpnProtocol vpnProtocol;
        private Protocol protocol;
        private Port port;
        /**
         * No setter exists and the list is stored as passed. Nothing here requires port to be one
         * of these entries.
         */
        private List<Port> ports;
        private StartupConnectOption startupConnectOption;

        public GeneralConnection(boolean autoReconnect, boolean lanAccess, VpnProtocol vpnProtocol,
                                 Protocol protocol, Port port, List<Port> ports,
                                 StartupConnectOption startupConnectOption) {
            // All checks run before any assignment, so a null argument throws before any field is
            // set.
            Intrinsics.checkNotNullParameter(vpnProtocol, "vpnProtocol");
            Intrinsics.checkNotNullParameter(protocol, "protocol");
            Intrinsics.checkNotNullParameter(port, "port");
            Intrinsics.checkNotNullParameter(ports, "ports");
            Intrinsics.checkNotNullParameter(startupConnectOption, "startupConnectOption");
            this.autoReconnect = autoReconnect;
            this.lanAccess = lanAccess;
            this.vpnProtocol = vpnProtocol;
            this.protocol = protocol;
            this.port = port;
            this.ports = ports;
            this.startupConnectOption = startupConnectOption;
        }

        /**
         * Each set bit of mask replaces that argument by its default: OpenVPN over UDP on port
         * 1194, no known ports, no startup connect, both switches off.
         */
        public GeneralConnection(boolean autoReconnect, boolean lanAccess, VpnProtocol vpnProtocol,
                                 Protocol protocol, Port port, List<Port> ports,
                                 StartupConnectOption startupConnectOption, int mask,
                                 DefaultConstructorMarker marker) {
            // Example: mask 24 (16 + 8) with TCP and port 443 gives UDP and a new Port(1194), and
            // the passed values are ignored. Port does not override equals, so two default ports
            // are different objects; compare them with getNumber. Bit 32 gives an immutable empty
            // list, so adding to getPorts() then throws UnsupportedOperationException.
            this((mask & 1) != 0 ? false : autoReconnect,
                    (mask & 2) != 0 ? false : lanAccess,
                    (mask & 4) != 0 ? VpnProtocol.OPENVPN : vpnProtocol,
                    (mask & 8) != 0 ? Protocol.UDP : protocol,
                    (mask & 16) != 0 ? new Port(1194) : port,
                    (mask & 32) != 0 ? Collections.<Port>emptyList() : ports,
                    (mask & 64) != 0 ? StartupConnectOption.NONE : startupConnectOption);
        }

        public final boolean getAutoReconnect() {
            return this.autoReconnect;
        }

        public final void setAutoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
        }

        public final boolean getLanAccess() {
            return this.lanAccess;
        }

        public final void setLanAccess(boolean lanAccess) {
            this.lanAccess = lanAccess;
        }

        public final VpnProtocol getVpnProtocol() {
            return this.vpnProtocol;
        }

        public final void setVpnProtocol(VpnProtocol vpnProtocol) {
            // Each setter for a reference field rejects null the same way the constructor does.
            Intrinsics.checkNotNullParameter(vpnProtocol, "vpnProtocol");
            this.vpnProtocol = vpnProtocol;
        }

        public final Protocol getProtocol() {
            return this.protocol;
        }

        public final void setProtocol(Protocol protocol) {
            Intrinsics.checkNotNullParameter(protocol, "protocol");
            this.protocol = protocol;
        }

        public final Port getPort() {
            return this.port;
        }

        public final void setPort(Port port) {
            Intrinsics.checkNotNullParameter(port, "port");
            this.port = port;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public final List<Port> getPorts() {
            return this.ports;
        }

        public final StartupConnectOption getStartupConnectOption() {
            return this.startupConnectOption;
        }

        public final void setStartupConnectOption(StartupConnectOption startupConnectOption) {
            Intrinsics.checkNotNullParameter(startupConnectOption, "startupConnectOption");
            this.startupConnectOption = startupConnectOption;
        }

        /**
         * What the app connects to by itself when it starts.
         */
        public enum StartupConnectOption {
            /**
             * This is the value used when bit 64 of the mask is set.
             */
            NONE,
            LAST_SERVER,
            FASTEST_SERVER
        }
    }

    /**
     * The server location the user asked for.
     */
    public static final class ConnectionRequest {
        private final ServerLocation location;

        public ConnectionRequest(ServerLocation location) {
            // A null location throws here, so getLocation never returns null.
            Intrinsics.checkNotNullParameter(location, "location");
            this.location = location;
        }

        public final ServerLocation getLocation() {
            return this.location;
        }
    }
}
