/*
 * Lists the three connection protocols, each tied to the matching VpnConnectionProtocol from the
 * core library. toString returns that value's getType() result instead of the constant name, so
 * printed or concatenated values show the core library's type text.
 */
package app.vpn.model;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionProtocol {
    IKEV2(VpnConnectionProtocol.IKEV2),
    OPENVPN(VpnConnectionProtocol.OPENVPN),
    WIREGUARD(VpnConnectionProtocol.WIREGUARD);

    private final VpnConnectionProtocol vpnConnectionProtocol;

    public final VpnConnectionProtocol getVpnConnectionProtocol() {
        return this.vpnConnectionProtocol;
    }

    @Override
    public String toString() {
        return this.vpnConnectionProtocol.getType();
    }

    ConnectionProtocol(VpnConnectionProtocol vpnConnectionProtocol) {
        this.vpnConnectionProtocol = vpnConnectionProtocol;
    }

    private static final EnumEntries lookupByType = EnumEntriesKt.enumEntries(values());
}
