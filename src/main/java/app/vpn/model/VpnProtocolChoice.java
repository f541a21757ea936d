/*
 * Enum pairing each of two choices with a VpnProtocol constant; toString returns that protocol's
 * getProtocol() string instead of the enum name.
 */
package app.vpn.model;

import com.cyvano.vpn.core.configuration.VpnProtocol;

public enum VpnProtocolChoice {

    PROTOCOL_TCP(VpnProtocol.TCP),
    PROTOCOL_UDP(VpnProtocol.UDP);

    private final VpnProtocol protocol;

    VpnProtocolChoice(VpnProtocol protocol) {
        this.protocol = protocol;
    }

    public final VpnProtocol getProtocol() {
        return this.protocol;
    }

    public String toString() {
        return this.protocol.getProtocol();
    }
}
