/*
 * Wraps a port number as a value with equality by number, and offers named constants for seven
 * ports plus aliases that reuse those same instances.
 */
package app.vpn.model;

public final class VpnPortOptions {
    public static final Companion Companion = new Companion();
    public static final VpnPortOptions PORT_53 = new VpnPortOptions(53);
    public static final VpnPortOptions PORT_123 = new VpnPortOptions(123);
    public static final VpnPortOptions PORT_443 = new VpnPortOptions(443);
    public static final VpnPortOptions PORT_500 = new VpnPortOptions(500);
    public static final VpnPortOptions PORT_1194 = new VpnPortOptions(1194);
    public static final VpnPortOptions PORT_3074 = new VpnPortOptions(3074);
    public static final VpnPortOptions PORT_8293 = new VpnPortOptions(8293);
    /**
     * PORT_HTTPS, PORT_TLS and PORT_HTTPS_FALLBACK are all the same instance as PORT_443; static
     * fields initialize in text order, so each alias must stay below the field it reads or it
     * would be null.
     */
    public static final VpnPortOptions PORT_HTTPS = PORT_443;
    public static final VpnPortOptions PORT_TLS = PORT_HTTPS;
    public static final VpnPortOptions PORT_HTTPS_FALLBACK = PORT_TLS;
    /**
     * Same instance as PORT_500.
     */
    public static final VpnPortOptions PORT_IKE = PORT_500;
    private final int port;

    /**
     * No range check: negative ports or ports above 65535 are accepted.
     */
    public VpnPortOptions(int i) {
        this.port = i;
    }

    public final int getPort() {
        return this.port;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnPortOptions)) {
            return false;
        }
        VpnPortOptions vpnPortOptions = (VpnPortOptions) obj;
        // Compares only the port, so new VpnPortOptions(443) equals PORT_443 even though they are
        // different objects.
        return this.port == vpnPortOptions.port;
    }

    public int hashCode() {
        // The port itself is the hash, consistent with equals.
        return this.port;
    }

    public String toString() {
        return "VpnPortOptions(port=" + this.port + ")";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
